/*
 * Hosts the media area of a native ad in a container view that holds four full-size, centred
 * children (an icon ImageView, an image renderer, a carousel and a video renderer) and shows only
 * one of them at a time. The constructors create every child, add them while childrenLocked is
 * false and then close that gate, so later addView calls are dropped unless they go through
 * a(View, LayoutParams). An ad is bound either through setNativeAd, which picks the carousel, the
 * video or the cover image, or through a(NativeAdBase, boolean), which shows the icon. Both bind
 * paths set adBound, and after that the renderer setters throw, so renderers must be set before
 * binding. Each method's real body is a safedk_ method that its twin runs between StartTimeStats
 * startMeasure and stopMeasure when DexBridge reports the SDK enabled; when it is disabled, most
 * twins return early, the addView overloads add directly and the getters return placeholders.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.s.c;
import com.facebook.ads.internal.layout.f;
import com.facebook.ads.internal.layout.g;
import com.facebook.ads.internal.view.c.b;
import com.facebook.ads.internal.view.c.d;
import com.facebook.ads.internal.view.j;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.w.h.a;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class MediaView extends f {
    private static final String TAG = "MediaView";

    /**
     * Shows the cover image: setNativeAd loads the cover into it and reports its body image view
     * as the ad contents.
     */
    private b imageRenderer;
    /**
     * Created in each constructor and added to the view before any carousel ad exists;
     * boundCarousel points at it only after a carousel ad is bound.
     */
    private j carouselView;
    /**
     * Made visible only by a(NativeAdBase, boolean); setNativeAd hides it and clears its drawable,
     * so a later bind of a full ad leaves no icon on screen.
     */
    private ImageView iconView;
    /**
     * Replaced through setVideoRenderer before binding; destroy() pauses and destroys it, and the
     * static getVideoRenderer hands it to other classes in the package.
     */
    private MediaViewVideoRenderer videoRenderer;

    /**
     * Returned by getAdContentsView: the carousel, the video view, the cover body image or the
     * icon, depending on the last bind, and null until a bind sets it.
     */
    private View adContentsView;

    /**
     * Either null or the same object as carouselView; the null checks in setUpCarouselView and in
     * the non-carousel bind paths depend on that.
     */
    private RecyclerView boundCarousel;

    /**
     * Read by every guarded addView overload; once true, a child reaches the container only
     * through a(View, LayoutParams), which reopens the gate for a single add.
     */
    private boolean childrenLocked;

    /**
     * Set as the first step of both bind paths, so any renderer setter called during or after
     * binding throws IllegalStateException.
     */
    private boolean adBound;
    /**
     * Recomputed on each setVideoRenderer call and passed to the ad in the video branch of
     * setNativeAd.
     */
    private boolean customVideoRenderer;

    /**
     * Stored by setListener; the video renderer receives a VideoEventForwarder that wraps it, not
     * the listener itself.
     */
    @Nullable
    private MediaViewListener listener;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><clinit>()V");
        // The measured class-initialisation body is empty, so the SDK switch changes only the
        // timing records here, never any static state.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;-><clinit>()V");
            safedk_MediaView_clinit_35ecc4fe0cd2ceeb1954b4bc2de470e8();
            instance.stopMeasure("Lcom/facebook/ads/MediaView;-><clinit>()V");
        }
    }

    static void safedk_MediaView_clinit_35ecc4fe0cd2ceeb1954b4bc2de470e8() {}

    /**
     * Each public constructor delegates to the private overload with the same view arguments plus
     * a StartTimeStats instance, then logs and stops the measurement that the private overload
     * started through startMeasureIfSDKEnabled.
     */
    public MediaView(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
    }

    public MediaView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public MediaView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this(context, attributeSet, defStyleAttr, defStyleRes, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    }

    private MediaView(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V");
        // When measurement does not start, the constructor returns right after super, so no child
        // is created and every renderer field stays null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;)V")) {
            return;
        }

        // Order matters here. The icon view, the image renderer, the carousel and the video
        // renderer are all added while childrenLocked is still false, so the guarded addView overloads accept
        // them. lockChildren() runs last and closes that gate.
        setIconView(new ImageView(context));
        setImageRenderer(new b(context));
        // Assigned to the field first, because setUpCarouselView takes no argument and reads
        // carouselView.
        carouselView = new j(context);
        // The carousel is added here, but boundCarousel stays null until a carousel ad is bound. So
        // setUpCarouselView() skips removing the old view on the first call.
        setUpCarouselView();
        setVideoRenderer(new DefaultMediaViewVideoRenderer(context));
        lockChildren();
    }

    /**
     * Same sequence as the Context-only constructor, with the AttributeSet passed to every child
     * it creates.
     */
    private MediaView(Context context, AttributeSet attributeSet, StartTimeStats stats) {
        super(context, attributeSet);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            return;
        }

        setIconView(new ImageView(context, attributeSet));
        setImageRenderer(new b(context, attributeSet));
        carouselView = new j(context, attributeSet);
        setUpCarouselView();
        setVideoRenderer(new DefaultMediaViewVideoRenderer(context, attributeSet));
        lockChildren();
    }

    /**
     * Same sequence again, also passing the default style attribute to each child.
     */
    private MediaView(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats stats) {
        super(context, attributeSet, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }

        setIconView(new ImageView(context, attributeSet, defStyleAttr));
        setImageRenderer(new b(context, attributeSet, defStyleAttr));
        carouselView = new j(context, attributeSet, defStyleAttr);
        setUpCarouselView();
        setVideoRenderer(new DefaultMediaViewVideoRenderer(context, attributeSet, defStyleAttr));
        lockChildren();
    }

    /**
     * Same sequence, forwarding both style arguments to the icon view, the image renderer and the
     * video renderer.
     */
    private MediaView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/MediaView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
            return;
        }

        setIconView(new ImageView(context, attributeSet, defStyleAttr, defStyleRes));
        setImageRenderer(new b(context, attributeSet, defStyleAttr, defStyleRes));
        carouselView = new j(context, attributeSet, defStyleAttr);
        setUpCarouselView();
        setVideoRenderer(new DefaultMediaViewVideoRenderer(context, attributeSet, defStyleAttr, defStyleRes));
        lockChildren();
    }

    /**
     * When DexBridge reports the SDK disabled, this returns without setting childrenLocked; the
     * addView overloads then go straight to the container anyway.
     */
    private void lockChildren() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a()V");
        safedk_MediaView_a_17b2adee55231c02a5ba4a45f16ab242();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a()V");
    }

    private void safedk_MediaView_a_17b2adee55231c02a5ba4a45f16ab242() {
        // boundCarousel is still null at construction time, so the last of these four calls receives null.
        com.facebook.ads.internal.util.j.a(this, com.facebook.ads.internal.util.j.n);
        com.facebook.ads.internal.util.j.a(imageRenderer, com.facebook.ads.internal.util.j.n);
        com.facebook.ads.internal.util.j.a(videoRenderer, com.facebook.ads.internal.util.j.n);
        com.facebook.ads.internal.util.j.a(boundCarousel, com.facebook.ads.internal.util.j.n);
        // From here on, children can only be added through a(View, LayoutParams).
        childrenLocked = true;
    }

    /**
     * Called only from the constructors, after the image renderer is added and before the video
     * renderer, so the carousel goes in while the gate is still open.
     */
    private void setUpCarouselView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->b()V");
        safedk_MediaView_b_1342f093626d49450e67ea39761db959();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->b()V");
    }

    private void safedk_MediaView_b_1342f093626d49450e67ea39761db959() {
        // Same rule as the renderer setters: the carousel can no longer be rebuilt once an ad is
        // bound.
        if (adBound) {
            throw new IllegalStateException("Carousel renderer must be set before nativeAd.");
        }
        if (boundCarousel != null) {
            x.b(this.carouselView);
        }
        // Both sizes scale with the float read into density and are rounded to whole pixels: with
        // 2.0, spacing is Math.round(8.0) = 8 and padding is Math.round(24.0) = 24; with 1.5 they
        // are 6 and 18.
        float density = x.b;
        int spacing = Math.round(4.0F * density);
        int padding = Math.round(density * 12.0F);
        this.carouselView.setChildSpacing(spacing);
        // Padding is applied to the top and bottom only; left and right stay 0.
        this.carouselView.setPadding(0, padding, 0, padding);
        // Starts hidden; only the carousel branch of setNativeAd makes it visible.
        this.carouselView.setVisibility(GONE);
        // All four renderers fill the view and are centred, so only the one brought to the front
        // and made visible is seen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        j carousel = this.carouselView;
        if (carousel != null) {
            addView(carousel, layoutParams);
        }
    }

    /**
     * Private and called only from the constructors, where adBound is still false, so the check
     * inside the body cannot trip there.
     */
    private void setIconView(ImageView iconView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setIconView(Landroid/widget/ImageView;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setIconView(Landroid/widget/ImageView;)V");
        safedk_MediaView_setIconView_df80ba3efd98cc37147b4c4ee9bd6dde(iconView);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setIconView(Landroid/widget/ImageView;)V");
    }

    private void safedk_MediaView_setIconView_df80ba3efd98cc37147b4c4ee9bd6dde(ImageView iconView) {
        // adBound becomes true once an ad is bound. From then on, swapping any renderer throws.
        if (adBound) {
            throw new IllegalStateException("Image renderer must be set before nativeBannerAd.");
        }
        // On the first call the field is null and nothing is passed to x.b; a replaced icon view
        // is handed to x.b before the new one is added.
        if (this.iconView != null) {
            x.b(this.iconView);
        }
        // Stays hidden until a(NativeAdBase, boolean) shows it.
        iconView.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (iconView != null) {
            addView(iconView, layoutParams);
        }
        this.iconView = iconView;
    }

    /**
     * Called only from the constructors while the gate is open, so the addView inside the body
     * reaches the container.
     */
    private void setImageRenderer(b imageRenderer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setImageRenderer(Lcom/facebook/ads/internal/view/c/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setImageRenderer(Lcom/facebook/ads/internal/view/c/b;)V");
        safedk_MediaView_setImageRenderer_9eefbe0dbbf73719f385029992d8d0cd(imageRenderer);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setImageRenderer(Lcom/facebook/ads/internal/view/c/b;)V");
    }

    private void safedk_MediaView_setImageRenderer_9eefbe0dbbf73719f385029992d8d0cd(b imageRenderer) {
        if (adBound) {
            throw new IllegalStateException("Image renderer must be set before nativeAd.");
        }
        // Unlike the icon path, the previous renderer is taken out with removeView directly.
        if (this.imageRenderer != null) {
            removeView(this.imageRenderer);
        }
        // Stays hidden until setNativeAd takes the cover-image branch.
        imageRenderer.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (imageRenderer != null) {
            addView(imageRenderer, layoutParams);
        }
        this.imageRenderer = imageRenderer;
    }

    /**
     * Opens the childrenLocked gate for one add and closes it again. It ends with childrenLocked
     * true whatever the value on entry, so when setVideoRenderer runs inside a constructor the
     * gate is already shut before lockChildren is reached.
     */
    @VisibleForTesting
    void a(View view, ViewGroup.LayoutParams layoutParams) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->a(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        safedk_MediaView_a_a8f11e7cc8761d6465e8c0f676ab7a5a(view, layoutParams);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    }

    @VisibleForTesting
    void safedk_MediaView_a_a8f11e7cc8761d6465e8c0f676ab7a5a(@Nullable View view, ViewGroup.LayoutParams layoutParams) {
        childrenLocked = false;
        // A null view adds nothing, but the gate still ends up closed.
        if (view != null) {
            addView(view, layoutParams);
        }
        childrenLocked = true;
    }

    /**
     * Package-private entry point for binding a full native ad; the body decides which renderer
     * shows it.
     */
    void setNativeAd(NativeAd nativeAd) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
        safedk_MediaView_setNativeAd_b65722a288dbee31b83ffc8cce90be75(nativeAd);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setNativeAd(Lcom/facebook/ads/NativeAd;)V");
    }

    /**
     * Picks exactly one renderer in priority order: carousel, then video, then cover image. The
     * chosen one is brought to the front and shown, the others are hidden and cleared, and
     * adContentsView records the view that shows the ad contents.
     */
    void safedk_MediaView_setNativeAd_b65722a288dbee31b83ffc8cce90be75(NativeAd nativeAd) {
        // Set before anything else, so the renderer setters refuse changes from this point on,
        // even if a later step throws.
        this.adBound = true;
        nativeAd.a(this);
        // Clears any icon left behind by an earlier a(NativeAdBase, boolean) call.
        iconView.setVisibility(GONE);
        iconView.setImageDrawable(null);
        // The carousel is used only when every carousel ad has a cover image.
        boolean isCarousel = false;
        // Example: with three carousel ads where the second has no cover image, the loop stops at
        // the second with isCarousel false, and the video or cover branch runs instead. A list
        // that is non-null but empty leaves isCarousel true and takes the carousel branch.
        if (nativeAd.d() != null) {
            isCarousel = true;
            for (NativeAd carouselAd : nativeAd.d()) {
                if (carouselAd.getAdCoverImage() == null) {
                    isCarousel = false;
                    break;
                }
            }
        }
        // The carousel branch returns early, so video and cover are never considered once it is
        // chosen.
        if (isCarousel) {
            // This flag chooses between the two adapter classes; both are given the carousel and
            // the same list from nativeAd.f().u().
            boolean useAlternateAdapter = com.facebook.ads.internal.r.a.q(getContext());
            // boundCarousel is assigned only here. Before the first carousel ad, it is null, which is why the
            // other branches check it.
            boundCarousel = carouselView;
            com.facebook.ads.internal.adapters.a.a adapter;
            // Rewinds the carousel, so a rebind starts from the first card.
            carouselView.setCurrentPosition(0);
            if (useAlternateAdapter) {
                adapter = new com.facebook.ads.internal.adapters.a.b(carouselView, nativeAd.f().u());
            } else {
                adapter = new com.facebook.ads.internal.adapters.a.c(carouselView, nativeAd.f().u());
            }
            // The listener reports each card's load result by its position in the list given to
            // the adapter, so adapter positions must line up with that list.
            adapter.a(new CarouselImageLoadListener(this, nativeAd));
            boundCarousel.setAdapter(adapter);
            adContentsView = boundCarousel;
            imageRenderer.setVisibility(GONE);
            imageRenderer.a(null, null);
            videoRenderer.setVisibility(GONE);
            videoRenderer.a();
            // bringChildToFront lets the carousel through only because boundCarousel was assigned
            // just above.
            bringChildToFront(boundCarousel);
            boundCarousel.setVisibility(VISIBLE);
            return;
        }
        // TextUtils.isEmpty treats both null and an empty string as no video, and so does an API
        // level below ICE_CREAM_SANDWICH; each of these falls through to the cover-image check.
        boolean hasVideo = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH && !TextUtils.isEmpty(nativeAd.a());
        if (hasVideo) {
            // customVideoRenderer is true only when a custom video renderer was installed.
            nativeAd.f().b(customVideoRenderer);
            // The renderer's inner video view, not the renderer itself, becomes the ad contents
            // view.
            adContentsView = videoRenderer.getVideoView();
            imageRenderer.setVisibility(GONE);
            imageRenderer.a(null, null);
            if (boundCarousel != null) {
                boundCarousel.setVisibility(GONE);
                boundCarousel.setAdapter(null);
            }
            bringChildToFront(videoRenderer);
            // The ad is handed over after the renderer is on top and before it is made visible.
            videoRenderer.setNativeAd(nativeAd);
            videoRenderer.setVisibility(VISIBLE);
            return;
        }
        // If there is no cover image either, nothing is shown. adContentsView keeps its previous value and the
        // icon view stays hidden.
        if (nativeAd.getAdCoverImage() != null) {
            // As with video, the inner body image view, not the renderer, is reported as the ad
            // contents.
            adContentsView = imageRenderer.getBodyImageView();
            videoRenderer.setVisibility(GONE);
            videoRenderer.a();
            if (boundCarousel != null) {
                boundCarousel.setVisibility(GONE);
                boundCarousel.setAdapter(null);
            }
            bringChildToFront(imageRenderer);
            imageRenderer.setVisibility(VISIBLE);
            // The load is sized to the current width and height, which are both 0 before the first
            // layout pass; its result goes to CoverLoadListener, and the last value passed comes
            // from nativeAd.f().j().a().
            new d(imageRenderer).a(getWidth(), getHeight()).a(com.facebook.ads.internal.r.a.m(getContext()))
                    .a(new CoverLoadListener(this, nativeAd)).a(nativeAd.f().j().a());
        }
    }

    /**
     * Package-private entry point that shows only the icon; withListener decides whether the load
     * outcome is reported back to the ad.
     */
    void a(NativeAdBase nativeAdBase, boolean withListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/NativeAdBase;Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/NativeAdBase;Z)V");
        safedk_MediaView_a_3a0437bb54cfa6adff1388d854cad178(nativeAdBase, withListener);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/NativeAdBase;Z)V");
    }

    void safedk_MediaView_a_3a0437bb54cfa6adff1388d854cad178(final NativeAdBase nativeAdBase, boolean withListener) {
        // As in setNativeAd, binding here also closes the renderer setters.
        this.adBound = true;
        nativeAdBase.b(this);
        // Every other child is hidden first, so the icon is the only visible one.
        imageRenderer.setVisibility(GONE);
        imageRenderer.a(null, null);
        videoRenderer.setVisibility(GONE);
        videoRenderer.a();
        if (boundCarousel != null) {
            boundCarousel.setVisibility(GONE);
            boundCarousel.setAdapter(null);
        }
        iconView.setVisibility(VISIBLE);
        // bringChildToFront accepts the icon because it is one of the four fields it checks.
        bringChildToFront(iconView);
        adContentsView = iconView;
        d task = new d(iconView).a();
        // Without the listener, this method does not report whether the load succeeded.
        if (withListener) {
            task.a(new IconLoadListener(this, nativeAdBase));
        }
        g iconImage = nativeAdBase.f().i();
        if (iconImage != null) {
            task.a(iconImage.a());
        } else {
            // With no icon, a call with withListener set reports a failed load directly, the same
            // call IconLoadListener makes with loaded false.
            if (withListener) {
                nativeAdBase.f().a(false, true);
            }
            // The missing icon is logged whether or not withListener is set, and the message
            // includes the value of nativeAdBase.f().f().
            a.b(getContext(), "api", com.facebook.ads.internal.w.h.b.h, new Exception("Native Ad Icon is null. Loaded: " + nativeAdBase.f().f()));
        }
    }

    /**
     * Public way to install a custom renderer. It must run before an ad is bound, and setListener
     * must be called after it, because any forwarder set earlier stays with the renderer being
     * replaced.
     */
    public void setVideoRenderer(MediaViewVideoRenderer videoRenderer) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
        safedk_MediaView_setVideoRenderer_263df1243fb92f9991d048d109938932(videoRenderer);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setVideoRenderer(Lcom/facebook/ads/MediaViewVideoRenderer;)V");
    }

    public void safedk_MediaView_setVideoRenderer_263df1243fb92f9991d048d109938932(MediaViewVideoRenderer videoRenderer) {
        if (adBound) {
            throw new IllegalStateException("Video renderer must be set before nativeAd.");
        }
        // The old renderer is removed and destroyed; the constructor's call finds the field null
        // and skips this step.
        if (this.videoRenderer != null) {
            removeView(this.videoRenderer);
            this.videoRenderer.destroy();
        }
        // The renderer gets the event manager that getAdEventManager obtains for this view's
        // context.
        videoRenderer.setAdEventManager(getAdEventManager());
        videoRenderer.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Goes through a() rather than addView, because after construction the gate is closed and
        // a plain addView would drop the renderer without any error.
        a(videoRenderer, layoutParams);
        this.videoRenderer = videoRenderer;
        // Example: a DefaultMediaViewVideoRenderer or any subclass of it gives false; every other
        // renderer gives true.
        this.customVideoRenderer = !(this.videoRenderer instanceof DefaultMediaViewVideoRenderer);
    }

    public void setListener(MediaViewListener mediaViewListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
        safedk_MediaView_setListener_0a94a9aadbd68db68105573ed00e1f57(mediaViewListener);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->setListener(Lcom/facebook/ads/MediaViewListener;)V");
    }

    public void safedk_MediaView_setListener_0a94a9aadbd68db68105573ed00e1f57(MediaViewListener mediaViewListener) {
        listener = mediaViewListener;
        // A null listener detaches the video renderer's listener; otherwise events are wrapped so
        // that they name this MediaView as their source.
        if (mediaViewListener == null) {
            videoRenderer.setListener(null);
        } else {
            videoRenderer.setListener(new VideoEventForwarder(this, mediaViewListener));
        }
    }

    /**
     * With the SDK disabled, the view measures as 0 by 0 and takes no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        // When the SDK is disabled, children are added directly and the childrenLocked gate is bypassed. The
        // same holds for the other overloads.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, index, params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
        safedk_MediaView_addView_118a6983a45b23d2793071e05b644ae1(child, index, params);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;ILandroid/view/ViewGroup$LayoutParams;)V");
    }

    public void safedk_MediaView_addView_118a6983a45b23d2793071e05b644ae1(View child, int index, ViewGroup.LayoutParams params) {
        // Null children are dropped, and once childrenLocked is true so is every child. Callers get no error
        // in either case.
        if (!childrenLocked && child != null) {
            super.addView(child, index, params);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, params);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
        safedk_MediaView_addView_0750a304890f17bb5917539d9aa45b95(child, params);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;Landroid/view/ViewGroup$LayoutParams;)V");
    }

    public void safedk_MediaView_addView_0750a304890f17bb5917539d9aa45b95(View child, ViewGroup.LayoutParams params) {
        if (!childrenLocked && child != null) {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, index);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
        safedk_MediaView_addView_0e64567d1b630e4461e9c4b2e78ca3a6(child, index);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;I)V");
    }

    public void safedk_MediaView_addView_0e64567d1b630e4461e9c4b2e78ca3a6(View child, int index) {
        if (!childrenLocked && child != null) {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
        safedk_MediaView_addView_e758ff168ac5131d59118725c7227e4c(child);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;)V");
    }

    public void safedk_MediaView_addView_e758ff168ac5131d59118725c7227e4c(View child) {
        if (!childrenLocked && child != null) {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.addView(child, width, height);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
        safedk_MediaView_addView_6e1222534420b50acaf53cdf07d42346(child, width, height);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->addView(Landroid/view/View;II)V");
    }

    public void safedk_MediaView_addView_6e1222534420b50acaf53cdf07d42346(View child, int width, int height) {
        if (!childrenLocked && child != null) {
            super.addView(child, width, height);
        }
    }

    /**
     * Only the four renderer fields can be raised; a call for any other child leaves the drawing
     * order unchanged.
     */
    @Override
    public void bringChildToFront(View child) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.bringChildToFront(child);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
        safedk_MediaView_bringChildToFront_f081fccf5c55b3d0f5ee03a28cd74793(child);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->bringChildToFront(Landroid/view/View;)V");
    }

    public void safedk_MediaView_bringChildToFront_f081fccf5c55b3d0f5ee03a28cd74793(View child) {
        // The carousel counts only through boundCarousel, so before a carousel ad is bound, a call
        // with carouselView is ignored.
        if (child == boundCarousel || child == videoRenderer || child == imageRenderer || child == iconView) {
            super.bringChildToFront(child);
        }
    }

    /**
     * Releases only the video renderer; the other children and any carousel adapter are not
     * touched.
     */
    public void destroy() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->destroy()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/MediaView;->destroy()V");
        safedk_MediaView_destroy_029e656a47da2214a86cb9cda791bd61();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->destroy()V");
    }

    public void safedk_MediaView_destroy_029e656a47da2214a86cb9cda791bd61() {
        videoRenderer.pause(false);
        videoRenderer.destroy();
    }

    /**
     * With the SDK disabled, a new empty View on the application context is returned instead of
     * the bound contents.
     */
    @Override
    protected View getAdContentsView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        View view = safedk_MediaView_getAdContentsView_02aebe2c910eadce9aff967cd338a975();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->getAdContentsView()Landroid/view/View;");
        return view;
    }

    /**
     * Null until one of the two bind paths has run.
     */
    protected View safedk_MediaView_getAdContentsView_02aebe2c910eadce9aff967cd338a975() {
        return adContentsView;
    }

    /**
     * Each call passes the view's context to com.facebook.ads.internal.s.d.a; with the SDK
     * disabled the twin returns null instead.
     */
    protected c getAdEventManager() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->getAdEventManager()Lcom/facebook/ads/internal/s/c;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->getAdEventManager()Lcom/facebook/ads/internal/s/c;");
        c eventManager = safedk_MediaView_getAdEventManager_3fd76daf31cd03103eb99f78b8d8b999();
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->getAdEventManager()Lcom/facebook/ads/internal/s/c;");
        return eventManager;
    }

    protected c safedk_MediaView_getAdEventManager_3fd76daf31cd03103eb99f78b8d8b999() {
        return com.facebook.ads.internal.s.d.a(getContext());
    }

    /**
     * Static accessor for other classes in the package. With the SDK disabled it returns an empty
     * object made by DexBridge rather than null.
     */
    static MediaViewVideoRenderer getVideoRenderer(MediaView view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;)Lcom/facebook/ads/MediaViewVideoRenderer;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (MediaViewVideoRenderer) DexBridge.generateEmptyObject("Lcom/facebook/ads/MediaViewVideoRenderer;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;)Lcom/facebook/ads/MediaViewVideoRenderer;");
        MediaViewVideoRenderer renderer = safedk_MediaView_a_9f0d462dd8487c7e703ffe2aaaa22ad3(view);
        instance.stopMeasure("Lcom/facebook/ads/MediaView;->a(Lcom/facebook/ads/MediaView;)Lcom/facebook/ads/MediaViewVideoRenderer;");
        return renderer;
    }

    static MediaViewVideoRenderer safedk_MediaView_a_9f0d462dd8487c7e703ffe2aaaa22ad3(MediaView view) {
        return view.videoRenderer;
    }

    /**
     * The icon's load result, reported to the ad.
     */
    private static class IconLoadListener implements com.facebook.ads.internal.view.c.e {
        final NativeAdBase nativeAdBase;

        IconLoadListener(MediaView view, NativeAdBase nativeAdBase) {
            this.nativeAdBase = nativeAdBase;
        }

        @Override
        public void a(boolean loaded) {
            // Reports the outcome with true as the second argument; the cover and carousel
            // listeners pass false.
            nativeAdBase.f().a(loaded, true);
        }
    }

    /**
     * A carousel card's image load result, reported to the card's ad.
     */
    private static class CarouselImageLoadListener implements com.facebook.ads.internal.adapters.a.d {
        final NativeAd nativeAd;

        CarouselImageLoadListener(MediaView view, NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void a(int position, boolean loaded) {
            // The position indexes the same nativeAd.f().u() list the adapter was built from, so
            // each card's result goes to that card's own ad, and positions from the adapter must
            // fall within that list.
            nativeAd.f().u().get(position).a(loaded, false);
        }
    }

    /**
     * The cover image's load result, reported to the ad.
     */
    private static class CoverLoadListener implements com.facebook.ads.internal.view.c.e {
        final NativeAd nativeAd;

        CoverLoadListener(MediaView view, NativeAd nativeAd) {
            this.nativeAd = nativeAd;
        }

        @Override
        public void a(boolean loaded) {
            // Reports to the bound ad itself, with false as the second argument, like the carousel
            // listener.
            nativeAd.f().a(loaded, false);
        }
    }

    /**
     * Passes what the video renderer's video does on to the app's listener, with the MediaView as
     * its source.
     */
    private static class VideoEventForwarder implements MediaViewVideoRenderer.a {
        final MediaView mediaView;
        final MediaViewListener listener;

        VideoEventForwarder(MediaView view, MediaViewListener listener) {
            this.mediaView = view;
            this.listener = listener;
        }

        /**
         * The callbacks map one to one: a() to onPlay, b() to onPause, c() to onComplete and
         * a(float) to onVolumeChange, each passing the stored MediaView.
         */
        @Override
        public void a() {
            listener.onPlay(mediaView);
        }

        @Override
        public void b() {
            listener.onPause(mediaView);
        }

        @Override
        public void c() {
            listener.onComplete(mediaView);
        }

        @Override
        public void a(float volume) {
            listener.onVolumeChange(mediaView, volume);
        }
    }
}
