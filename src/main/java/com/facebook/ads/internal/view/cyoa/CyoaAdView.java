/*
 * Shows one ad as a full-bleed card: a center-cropped cover image under a darkening overlay, an
 * icon stacked above a text block, and a play button placed either in the text row or in the
 * top-right corner. After setAdInfo, the content is swapped for a colored info card, or for a
 * text-only notice when the view is smaller than the minimum size, and onLayout redraws that
 * choice whenever the bounds change. An impression is logged once both the flag from
 * setViewability and the cover-image visibility callback are true, using a parameter map that
 * setAdIntroPosition also writes to. A repeating scale animation makes the card pulse, and a
 * stopped flag gates pause and resume. Most methods first check through DexBridge whether the ad
 * SDK is enabled, returning early or returning a fallback value if it is not, and wrap their work
 * in StartTimeStats measurements.
 */
package com.facebook.ads.internal.view.cyoa;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.view.animation.FastOutLinearInInterpolator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.q;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.component.AdComponentView;
import com.facebook.ads.internal.view.component.k;
import com.facebook.ads.internal.view.c.d;
import com.facebook.ads.internal.view.adchoices.m;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class CyoaAdView extends AdComponentView {
    /**
     * Pixel sizes shared by all instances and set once by initDimensions from the static
     * initializer; they stay 0 if the SDK is disabled when the class loads.
     */
    private static int iconSize = 0;
    private static int buttonSize = 0;
    private static int padding = 0;
    private static int adChoicesMargin = 0;
    private static int minAdSize = 0;
    /**
     * Parameters sent with each impression: setAdIntroPosition adds ad_intro_position and
     * logViewability adds touch and is_cyoa, and entries persist across calls because the map is
     * never cleared.
     */
    private Map<String, String> analyticsParams = new HashMap<>();
    /**
     * Set by stopAnimation and cleared by startPulseAnimation; while it is true, pauseAnimation
     * and resumeAnimation leave the animator alone.
     */
    private boolean animationStopped;
    /**
     * Starts false, so the constructor puts the play button in the text row; only
     * setShouldPlayButtonOnTop changes it.
     */
    private boolean playButtonOnTop;
    private q adDataBundle;
    private ImageView coverImage;
    /**
     * Becomes true on the first setAdInfo; hasAdInfo reports it, and onLayout uses it to decide
     * whether to redraw the info view.
     */
    private boolean adInfoSet = false;
    private m playButton;
    /**
     * Written by the cover-image loader callback; it is one of the two conditions logViewability
     * needs.
     */
    private boolean visibleInViewport;
    /**
     * Written by setViewability; it is the other condition for logging an impression.
     */
    private boolean viewable;
    @Nullable
    private com.facebook.ads.internal.f.c adInfo;
    @Nullable
    private com.facebook.ads.internal.f.b.a adInfoType;
    /**
     * The current pulse animator; each startPulseAnimation cancels it and then replaces it.
     */
    private ObjectAnimator animator;
    private com.facebook.ads.internal.s.c analyticsLogger;
    private RelativeLayout ctaContainer;
    private k adInfoComponent;
    private com.facebook.ads.internal.x.a eventSink;
    private w viewabilityChecker;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;-><clinit>()V");
        // Shared dimensions are computed once per class load and only when the SDK is enabled; the
        // log and measure calls wrap that work.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;-><clinit>()V");
            initDimensions();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor with the StartTimeStats singleton, then logs and ends
     * the constructor measurement after the body has run.
     */
    public CyoaAdView(Context context, q adDataBundle, com.facebook.ads.internal.s.c analyticsLogger, com.facebook.ads.internal.x.a eventSink,
                      w viewabilityChecker, a_2.a adInfo) {
        this(context, adDataBundle, analyticsLogger, eventSink, viewabilityChecker, adInfo, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/q;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;Lcom/facebook/ads/internal/view/a$a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/q;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;Lcom/facebook/ads/internal/view/a$a;)V");
    }

    private CyoaAdView(Context context, q adDataBundle, com.facebook.ads.internal.s.c analyticsLogger, com.facebook.ads.internal.x.a eventSink,
                       w viewabilityChecker, a_2.a adInfo, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/q;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;Lcom/facebook/ads/internal/view/a$a;)V");
        // When this check fails, the constructor returns before storing any argument or adding any
        // child, and the view stays empty.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/b;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/q;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;Lcom/facebook/ads/internal/view/a$a;)V")) {
            return;
        }
        this.adDataBundle = adDataBundle;
        this.analyticsLogger = analyticsLogger;
        this.eventSink = eventSink;
        this.viewabilityChecker = viewabilityChecker;
        this.coverImage = new com.facebook.ads.internal.view.component.f(context);
        this.playButton = new m(context, true);
        // The button consumes no clicks itself, so touches on it fall through to the surrounding
        // view.
        this.playButton.setClickable(false);
        this.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover image fills the whole view. The image loads
        // asynchronously.
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (coverImage != null) {
            addView(coverImage, layoutparams);
        }
        // Loads the cover image into coverImage; the callback records whether it is visible in the
        // viewport and then rechecks the impression condition, because the load may finish either
        // before or after setViewability.
        new d(this.coverImage).a().a(new com.facebook.ads.internal.view.c.e() {
            @Override
            public void a(boolean visible) {
                CyoaAdView.setVisibleInViewportStatic(CyoaAdView.this, visible);
                logViewabilityStatic(CyoaAdView.this);
            }
        }).a(adDataBundle.e().b()); // cover image
        // This value goes to the info component here and is also the first argument of
        // logImpression.
        String callType = adDataBundle.a();
        RelativeLayout relativelayout = new RelativeLayout(getContext());
        // The padding insets the icon and the text block on every side, while the gradient
        // background still covers the whole overlay.
        relativelayout.setPadding(padding, padding, padding, padding);
        RelativeLayout.LayoutParams layoutparams1;
        layoutparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativelayout.setLayoutParams(layoutparams1);
        if (relativelayout != null) {
            addView(relativelayout);
        }
        // Vertical gradient from fully transparent at the top to black with alpha 0xcc at the
        // bottom, where the white text sits.
        GradientDrawable gradientdrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0xcc000000});
        gradientdrawable.setCornerRadius(0.0F);
        x.a(relativelayout, gradientdrawable);
        ctaContainer = new RelativeLayout(getContext());
        x.a((View) ctaContainer);
        layoutparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The text block sits at the bottom of the padded
        // overlay.
        layoutparams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (ctaContainer != null) {
            relativelayout.addView(ctaContainer, layoutparams1);
        }
        // The title gets size 22 with the flag set, and the three other lines get size 14 without
        // it, all in white.
        adInfoComponent = new k(getContext(), callType, adDataBundle.g().e(), adInfo);
        adInfoComponent.a(adDataBundle.g().a(), true, 22, Color.WHITE);
        adInfoComponent.b(adDataBundle.g().c(), false, 14, Color.WHITE);
        adInfoComponent.c(adDataBundle.g().b(), false, 14, Color.WHITE);
        adInfoComponent.d(adDataBundle.g().d(), false, 14, Color.WHITE);
        layoutparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (adInfoComponent != null) {
            ctaContainer.addView(adInfoComponent, layoutparams1);
        }
        com.facebook.ads.internal.view.component.f roundedimageview = new com.facebook.ads.internal.view.component.f(getContext());
        layoutparams1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // The icon stacks directly over the text container.
        layoutparams1.addRule(RelativeLayout.ABOVE, ctaContainer.getId());
        roundedimageview.setLayoutParams(layoutparams1);
        roundedimageview.setFullCircleCorners(adDataBundle.g().e().equals(com.facebook.ads.internal.adapters.b.e.a.a));
        if (roundedimageview != null) {
            relativelayout.addView(roundedimageview);
        }
        // Loads the icon image at iconSize by iconSize, the same as its layout size.
        new d(roundedimageview).a(iconSize, iconSize).a(adDataBundle.f().b());
        // Runs while playButtonOnTop is still false, so the button starts inside ctaContainer.
        layoutPlayButton(playButtonOnTop);
    }

    /**
     * Static entry point the image-loader callback uses to run logViewability.
     */
    private static void logViewabilityStatic(CyoaAdView view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/view/g/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/view/g/b;)V");
        view.logViewability();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/view/g/b;)V");
    }

    /**
     * Static entry point the image-loader callback uses to store the viewport visibility.
     */
    private static void setVisibleInViewportStatic(CyoaAdView view, boolean visible) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/view/g/b;Z)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/view/g/b;Z)Z");
        view.visibleInViewport = visible;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/view/g/b;Z)Z");
    }

    private void renderAdInfo(com.facebook.ads.internal.f.c info, com.facebook.ads.internal.f.b.a btype) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->b(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->b(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        // Reads the current width and height. Before the first layout both are 0, so with a
        // positive minAdSize the text-only branch is taken, and onLayout calls this again once
        // real bounds exist.
        int backgroundColor, width = getWidth();
        // j ends as 1 only when both sides reach minAdSize; for example, with minAdSize 400 a 500
        // by 300 view gives j = 0 because 300 < 400.
        int j = minAdSize;
        if (width < j || getHeight() < j) {
            j = 0;
        } else {
            j = 1;
        }
        if (j == 0) {
            // Too small for the card: all children are replaced by one centered white text view.
            View view = getAdHiddenViewTextOnly();
            x.a(view, Color.WHITE);
            RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutparams.addRule(RelativeLayout.CENTER_IN_PARENT);
            view.setLayoutParams(layoutparams);
            removeAllViews();
            addView(view);
        } else {
            Context context;
            String title;
            com.facebook.ads.internal.w.c.b icon;
            // The info type picks the title text, the icon and the background color; any type
            // other than the first constant checked takes the second set.
            if (btype == com.facebook.ads.internal.f.b.a.a) {
                context = getContext();
                title = com.facebook.ads.internal.f.a.j(context);
                icon = com.facebook.ads.internal.w.c.b.k;
                backgroundColor = -552389;
            }
            else {
                context = getContext();
                title = com.facebook.ads.internal.f.a.i(context);
                icon = com.facebook.ads.internal.w.c.b.j;
                backgroundColor = -13272859;
            }
            // The card builder needs info to be non-null here. onLayout passes the stored
            // adInfo, so whatever setAdInfo last received is used again.
            View card = (new com.facebook.ads.internal.view.a.a.a_2(getContext()))
                    .a(title)
                    .b(com.facebook.ads.internal.f.a.k(getContext()))
                    .c(info.b())
                    .a(false)
                    .a(icon)
                    .a(backgroundColor)
                    .b(false)
                    .c(false)
                    .e(false)
                    .a();
            x.a(card, Color.WHITE);
            RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutparams1.addRule(RelativeLayout.CENTER_IN_PARENT);
            card.setLayoutParams(layoutparams1);
            // removeAllViews drops the cover, overlay and play button built in the constructor, so
            // after setAdInfo this view shows only the card.
            removeAllViews();
            addView(card);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->b(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
    }

    private void layoutPlayButton(final boolean playButtonOnTop) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->c(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->c(Z)V");
        // The cast matches how the constructor added the info component to ctaContainer; its right
        // margin is changed in place on the existing params.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) adInfoComponent.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(buttonSize, buttonSize);
        // On top, the button goes into the top-right corner of this view, inset by padding, and
        // the text needs no right margin.
        if (playButtonOnTop) {
            layoutParams1.rightMargin = 0;
            layoutParams2.topMargin = padding;
            layoutParams2.rightMargin = padding;
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            addView(playButton, layoutParams2);
        } else {
            // In the text row the button is right-aligned, and the text keeps a right margin of
            // adChoicesMargin, which equals buttonSize plus padding (56 = 40 + 16 before scaling),
            // so the text ends before the button.
            layoutParams1.rightMargin = adChoicesMargin;
            layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ctaContainer.addView(playButton, layoutParams2);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->c(Z)V");
    }

    private static void initDimensions() {
        // Each size is a base value times the factor x.b; with a factor of 2 these give 96, 80,
        // 32, 112 and 400.
        iconSize = (int) (x.b * 48F);
        buttonSize = (int) (x.b * 40F);
        padding = (int) (x.b * 16F);
        adChoicesMargin = (int) (x.b * 56F);
        minAdSize = (int) (x.b * 200F);
    }

    private void logViewability() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->e()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->e()V");
        // Logs only when both flags are true, so whichever of setViewability or the image callback
        // sets the second flag triggers it, and every later call with both still true runs this
        // block again.
        if (viewable && visibleInViewport) {
            // The sink receives the shared map before touch and is_cyoa are written to it; the
            // logger then gets the map with every entry, including any ad_intro_position set
            // earlier.
            eventSink.a(analyticsParams);
            analyticsParams.put("touch", com.facebook.ads.internal.util.k.a(viewabilityChecker.e()));
            analyticsParams.put("is_cyoa", Boolean.TRUE.toString());
            analyticsLogger.logImpression(adDataBundle.a(), analyticsParams);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->e()V");
    }

    private View getAdHiddenViewTextOnly() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->getAdHiddenViewTextOnly()Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, returns a blank View on the application context in place of
            // the text view.
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->getAdHiddenViewTextOnly()Landroid/view/View;");
        TextView textview = new TextView(getContext());
        x.a(textview, true, 14);
        textview.setText(com.facebook.ads.internal.f.a.k(getContext()));
        textview.setGravity(Gravity.CENTER);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->getAdHiddenViewTextOnly()Landroid/view/View;");
        return textview;
    }

    /**
     * Stored as a string in the shared map, so it only reaches impressions logged after this call.
     */
    public void setAdIntroPosition(int n) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->a(I)V");
        analyticsParams.put("ad_intro_position", String.valueOf(n));
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a(I)V");
    }

    /**
     * Info and type are stored before rendering so onLayout can redraw the same content later;
     * renderAdInfo runs right away with the current size.
     */
    public void setAdInfo(com.facebook.ads.internal.f.c adinfo, com.facebook.ads.internal.f.b.a btype) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        adInfoSet = true;
        adInfo = adinfo;
        adInfoType = btype;
        renderAdInfo(adinfo, btype);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
    }

    public void setAdChoicesVisible(boolean visible) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->a(Z)V");
        adInfoComponent.a(visible);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a(Z)V");
    }

    /**
     * Replaces any running pulse with a scale animation on both axes of this view.
     */
    public void startPulseAnimation(boolean inward, int pulseDuration) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a(ZI)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->a(ZI)V");
        if (animator != null) {
            animator.cancel();
        }
        // Inward starts at 1.01 and shrinks to 0.99, outward does the reverse; with REVERSE and
        // INFINITE the scale swings between those bounds, each half swing lasting pulseDuration
        // milliseconds, until it is cancelled.
        float startScale = inward ? 1.01F : 0.99F;
        float endScale = inward ? 0.99F : 1.01F;
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", startScale, endScale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", startScale, endScale);
        animator = ObjectAnimator.ofPropertyValuesHolder(this, scaleX, scaleY);
        animator.setInterpolator(new FastOutLinearInInterpolator());
        animator.setDuration(pulseDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        // Clears the stop flag so pause and resume act on the new animator.
        animationStopped = false;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a(ZI)V");
    }

    public boolean hasAdInfo() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Reports no ad info when the SDK is disabled, whatever adInfoSet holds.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->a()Z");
        boolean result = adInfoSet;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->a()Z");
        return result;
    }

    public void pauseAnimation() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->b()V");
        if (animator != null && !animationStopped) {
            // ObjectAnimator pause and resume exist from API 19; below that, the animation is
            // cancelled here and resumeAnimation restarts it from the beginning with start.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.pause();
            } else {
                animator.cancel();
            }
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->b()V");
    }

    public void setFullWidthLayout(boolean isFullWidth) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->b(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->b(Z)V");
        // The cast requires the parent to supply LinearLayout.LayoutParams; full width gives width
        // MATCH_PARENT and height 0, otherwise height MATCH_PARENT and width 0.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
        layoutParams.width = isFullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
        layoutParams.height = isFullWidth ? 0 : ViewGroup.LayoutParams.MATCH_PARENT;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->b(Z)V");
    }

    public void resumeAnimation() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->c()V");
        if (animator != null && !animationStopped) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.resume();
            } else {
                animator.start();
            }
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->c()V");
    }

    public void stopAnimation() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->d()V");
        if (animator != null) {
            animator.cancel();
        }
        // From here on, pause and resume do nothing until startPulseAnimation runs again.
        animationStopped = true;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->d()V");
    }

    public q getAdDataBundle() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->getAdDataBundle()Lcom/facebook/ads/internal/adapters/b/q;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, returns an empty placeholder bundle created by DexBridge.
            return (q) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/adapters/b/q;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->getAdDataBundle()Lcom/facebook/ads/internal/adapters/b/q;");
        q bundle = adDataBundle;
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->getAdDataBundle()Lcom/facebook/ads/internal/adapters/b/q;");
        return bundle;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->onLayout(ZIIII)V");
        super.onLayout(changed, left, top, right, bottom);
        // On a bounds change after setAdInfo, renders again so the choice between text-only and
        // card follows the new width and height.
        if (changed && hasAdInfo()) {
            removeAllViews();
            renderAdInfo(adInfo, adInfoType);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, the view measures 0 by 0 and takes no space.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdReportingFlowListener(final com.facebook.ads.internal.view.a.b listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/b;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
        // Forwarded to the info component, which handles the reporting flow.
        adInfoComponent.setAdReportingFlowListener(listener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
    }

    public void setShouldPlayButtonOnTop(final boolean playButtonOnTop) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->setShouldPlayButtonOnTop(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->setShouldPlayButtonOnTop(Z)V");
        // Does nothing when the value is unchanged; otherwise x.b is applied to the button before
        // layoutPlayButton adds it under its new parent.
        if (playButtonOnTop != this.playButtonOnTop) {
            this.playButtonOnTop = playButtonOnTop;
            x.b(playButton);
            layoutPlayButton(this.playButtonOnTop);
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->setShouldPlayButtonOnTop(Z)V");
    }

    public void setViewability(boolean viewabilityExposed) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/b;->setViewability(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/b;->setViewability(Z)V");
        // Stores the flag and rechecks the impression condition at once, so an earlier image
        // callback can complete the pair.
        viewable = viewabilityExposed;
        logViewability();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/b;->setViewability(Z)V");
    }
}
