/*
 * Builds an ad media panel that shows either an image or a video inside a rounded, faintly shaded
 * frame, and leaves the overlay to subclasses. Each public or overriding entry point checks
 * DexBridge.isSDKEnabled for "com.facebook.ads", times the call with StartTimeStats and delegates
 * to a matching do* method; when the check fails it returns early, usually with false, null-free
 * defaults or no effect. The constructor creates the image view, video view and container, then
 * calls setUpOverlay. Setting an image or video URL switches which child is visible; the load
 * callback and the prepared listener set flags that doCheckAssetsLoaded checks against videoFlag
 * before notifying the AssetsLoadedListener. Video volume, completion, play and pause events are
 * forwarded to the shared coordinator, and setIsVideo(true) must be called for any video branch to
 * run.
 */
package com.facebook.ads.internal.view.component.media.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.j;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.l;
import com.facebook.ads.internal.view.i.b.m;
import com.facebook.ads.internal.view.i.b.n;
import com.facebook.ads.internal.view.i.b.w;
import com.facebook.ads.internal.view.i.b.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class MediaView2 extends com.facebook.ads.internal.view.component.a.c {

    /**
     * Pixel sizes shared by every instance, set once by initDimensions in the static block; they
     * remain 0 when the SDK is disabled, which flattens the frame to square corners with no
     * padding.
     */
    private static int padding = 0;
    private static int innerCornerRadius = 0;
    private static int cornerRadius = 0;
    /**
     * Reused on every draw so onDraw allocates no new Path or RectF objects.
     */
    private Path clipPath = new Path();
    private RectF clipRect = new RectF();
    /**
     * Faint black fill for the outer frame; created only in the enabled branch of the constructor.
     */
    private Paint paint;
    /**
     * Set only through setIsVideo; isVideo reads it and gates every video branch in the do*
     * methods.
     */
    private boolean videoFlag;
    private com.facebook.ads.internal.view.x imageView;
    private RelativeLayout mediaContainer;
    private com.facebook.ads.internal.view.e.a.d videoView;
    private String placementId;
    /**
     * Shared object that receives this view's volume, completion, play and pause events and
     * supplies the volume that doSyncVolume applies.
     */
    private com.facebook.ads.internal.view.e.a.a coordinator;
    /**
     * Set by WeakLoadCallback from the image loader's result; read only by doCheckAssetsLoaded for
     * non-video ads.
     */
    private boolean imageLoaded;
    /**
     * Set to true by the prepared listener and never cleared in this class.
     */
    private boolean videoPrepared;

    /**
     * Optional; when null, doCheckAssetsLoaded returns without reporting.
     */
    private AssetsLoadedListener assetsLoadedListener;

    /**
     * Pushes the video view's current volume to the coordinator whenever the video reports a
     * volume change, so other media views can read the shared level in doSyncVolume.
     */
    private x volumeListener =
            new x() {

                @Override
                public void a(w volumeEvent) {
                    coordinator.c().a(getVideoView().getVolume());
                }
            };

    /**
     * On video completion, reads this view's Integer tag under the fixed key and passes it to the
     * coordinator's completion handler, so the tag must be set as an Integer before playback ends.
     */
    private com.facebook.ads.internal.view.i.b.d completedListener = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c event) {
            coordinator.d().a((Integer) getTag(-1593835536));
        }
    };

    /**
     * Passes this view to the coordinator when playback starts; pauseListener below passes it to
     * the coordinator's other method on pause.
     */
    private l playListener = new l() {

        public void a(k event) {
            coordinator.e().a(MediaView2.this);
        }
    };

    private j pauseListener = new j() {

        public void a(i event) {
            coordinator.e().b(MediaView2.this);
        }
    };

    private n preparedListener = new n() {
        @Override
        public void a(m event) {
            // For video, a prepared video counts as "loaded". The ready check runs only after
            // this flag is set.
            videoPrepared = true;
            checkAssetsLoaded();
        }
    };

    // Dimensions are only computed when the SDK is enabled.
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
        // initDimensions depends on the density factor in com.facebook.ads.internal.util.x.b. It is
        // skipped when the SDK is disabled, so the sizes stay 0.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            // The static setup is timed like every instance method, using the same start and stop
            // pair.
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
            initDimensions();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;-><clinit>()V");
        }
    }

    /**
     * Package-private, so only classes in this package can build subclasses; the coordinator and
     * placement id are stored only when the SDK is enabled.
     */
    MediaView2(
            com.facebook.ads.internal.view.component.a.e adComponentConfig,
            h adConfig,
            boolean areActionsVisible,
            String placementId,
            com.facebook.ads.internal.view.e.a.a coordinator) {
        super(adComponentConfig, adConfig, areActionsVisible);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;ZLjava/lang/String;Lcom/facebook/ads/internal/view/e/a/a;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;ZLjava/lang/String;Lcom/facebook/ads/internal/view/e/a/a;)V");
        // When the SDK is disabled, none of the body runs. The coordinator, placement id, child
        // views and paint then stay null, and the do* methods must not be reached.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;ZLjava/lang/String;Lcom/facebook/ads/internal/view/e/a/a;)V")) {
            this.coordinator = coordinator;
            this.placementId = placementId;
            setGravity(Gravity.CENTER);
            // No top padding; left, right and bottom match the inner clip rectangle in doOnDraw,
            // which is inset on those three sides by the same padding.
            setPadding(padding, 0, padding, padding);
            com.facebook.ads.internal.util.x.a(this, Color.TRANSPARENT);
            // Runs the abstract setUpOverlay while this constructor is still executing, so a
            // subclass override sees its own fields before their initializers have run.
            setUpView(getContext());

            paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            // Alpha 16 of 255 gives a very light shadow behind the media.
            paint.setAlpha(16);
            paint.setAntiAlias(true);

            // Before API 18, hardware-accelerated canvases do not support clipPath, so the view
            // falls back to software drawing there.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                setLayerType(LAYER_TYPE_SOFTWARE, null);
            }
        }
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;ZLjava/lang/String;Lcom/facebook/ads/internal/view/e/a/a;)V");
    }

    /**
     * Converts density-independent sizes using the density factor and truncates toward zero. With
     * a factor of 2.0 this gives padding 2, inner radius 8 and corner radius 12; with 1.5 it gives
     * 1, 6 and 9.
     */
    static void initDimensions() {
        padding = (int) (1f * com.facebook.ads.internal.util.x.b);
        innerCornerRadius = (int) (4f * com.facebook.ads.internal.util.x.b);
        cornerRadius = (int) (6f * com.facebook.ads.internal.util.x.b);
    }

    /**
     * Creates the image view, video view and container in that order, and only then nests the two
     * media views in the container. The null checks cover wrappers that returned early without
     * creating a view. The overlay is set up last, so a subclass can rely on the container and
     * both media views existing.
     */
    private void doSetUpView(Context context) {
        setUpImageView(context);
        setUpVideoView(context);
        setUpMediaContainer(context);

        if (imageView != null) {
            mediaContainer.addView(imageView);
        }
        if (videoView != null) {
            mediaContainer.addView(videoView);
        }

        setUpOverlay(context);
    }

    protected abstract void setUpOverlay(Context context);

    /**
     * addViewToLayout only sets MATCH_PARENT width and WRAP_CONTENT height layout params and
     * passes the view to the util helper; the view itself is added to mediaContainer later in
     * doSetUpView.
     */
    protected void doSetUpImageView(Context context) {
        imageView = new com.facebook.ads.internal.view.x(context);
        addViewToLayout(imageView);
    }

    protected void doSetUpVideoView(Context context) {
        // The video view is given the base component's ad event manager, which doTrackEvent passes
        // back to it along with the placement id.
        videoView = new com.facebook.ads.internal.view.e.a.d(context, getAdEventManager());
        addViewToLayout(videoView);
    }

    protected void doSetUpMediaContainer(Context context) {
        mediaContainer = new RelativeLayout(context);
        addViewToLayout(mediaContainer);
    }

    /**
     * Uses the placement id stored by the constructor; it is null if the constructor skipped its
     * body.
     */
    public void doBindCta(com.facebook.ads.internal.adapters.b.i nativeAdCallToAction, Map<String, String> nativeComponentTags) {
        getCtaButton().loadAd(nativeAdCallToAction, placementId, nativeComponentTags);
    }

    public void doSetTitleAndDesc(String title, String body) {
        getTitleDescContainer().a(title, body, null, true, false);
    }

    /**
     * videoView.c() is called for every ad type, but only video ads also pass the event manager,
     * placement id and client token to the video view.
     */
    public void doTrackEvent(Map<String, String> clientToken) {
        videoView.c();
        if (isVideo()) {
            videoView.a(getAdEventManager(), placementId, clientToken);
        }
    }

    /**
     * Always false here, so a() reports false unless a subclass overrides this.
     */
    public boolean doIsAdReady() {
        return false;
    }

    /**
     * Always false here, so e() reports false unless a subclass overrides this.
     */
    protected boolean doCanAutoplay() {
        return false;
    }

    public boolean doIsVideo() {
        return videoFlag;
    }

    /**
     * Short-circuits, so the video view is asked about playability only when the ad is flagged as
     * video.
     */
    public boolean doIsPlayable() {
        return isVideo() && videoView.b();
    }

    protected RelativeLayout doGetMediaContainer() {
        return mediaContainer;
    }

    public com.facebook.ads.internal.view.e.a.d doGetVideoView() {
        return videoView;
    }

    public void doPlayVideo() {
        // The volume is synced before playback so the video starts at the level shared through the
        // coordinator.
        if (isVideo()) {
            syncVolume();
            // Starts playback with a fixed constant passed to the video view.
            videoView.a(com.facebook.ads.internal.view.i.a.a.c);
        }
    }

    public void doPauseVideo() {
        if (isVideo()) {
            videoView.a();
        }
    }

    /**
     * Reads the coordinator's level even for image ads, but applies it only to video. Example:
     * coordinator at 0.0 and video at 1.0 leads to setVolume(0.0); if both are 0.0, nothing is
     * called. The comparison is exact float equality.
     */
    public void doSyncVolume() {
        float sound = coordinator.c().a();
        if (isVideo() && sound != videoView.getVolume()) {
            videoView.setVolume(sound);
        }
    }

    /**
     * First fills the full-size rounded rectangle with the faint paint to draw the frame. The path
     * is not reset before the second contour is added, so the clip is built from both rounded
     * rectangles together. With a 300 by 200 view and density 2, the outer rectangle is
     * 0,0,300,200 with radius 12 and the inner one is 2,0,298,198 with radius 8. super.onDraw runs
     * last, so base content is drawn inside that clip.
     */
    protected void doOnDraw(Canvas canvas) {
        clipPath.reset();
        clipRect.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.drawPath(clipPath, paint);

        clipRect.set(padding, 0, getWidth() - padding, getHeight() - padding);
        clipPath.addRoundRect(clipRect, innerCornerRadius, innerCornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    /**
     * When the SDK is disabled, the container is never created and mediaContainer stays null.
     */
    protected void setUpMediaContainer(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
        doSetUpMediaContainer(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpMediaContainer(Landroid/content/Context;)V");
    }

    /**
     * When the SDK is disabled, videoView stays null and doSetUpView skips adding it.
     */
    protected void setUpVideoView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
        doSetUpVideoView(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpVideoView(Landroid/content/Context;)V");
    }

    /**
     * When the SDK is disabled, imageView stays null and doSetUpView skips adding it.
     */
    protected void setUpImageView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
        doSetUpImageView(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpImageView(Landroid/content/Context;)V");
    }

    /**
     * Called only from the constructor; it is the single place where the child views are created.
     */
    private void setUpView(Context context) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
        doSetUpView(context);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setUpView(Landroid/content/Context;)V");
    }

    /**
     * Shows the image and hides the video before loading. The callback holds this view weakly, so
     * a pending load does not keep the view reachable, and the load result becomes imageLoaded.
     */
    public void doSetImageUrl(final String url) {
        imageView.setVisibility(View.VISIBLE);
        videoView.setVisibility(View.GONE);
        new com.facebook.ads.internal.view.c.d(imageView)
                .a()
                .a(new WeakLoadCallback(this))
                .a(url);
    }

    /**
     * Must be set before play, pause, volume and tracking calls, because those read isVideo at
     * call time.
     */
    public void doSetIsVideo(boolean isVideo) {
        videoFlag = isVideo;
    }

    public void doSetOnAssetsLoadedListener(AssetsLoadedListener assetsLoadedListener) {
        this.assetsLoadedListener = assetsLoadedListener;
    }

    /**
     * Forwarded to the video view unchanged; this does not switch visibility.
     */
    public void doSetVideoPlaceholderUrl(String url) {
        videoView.setPlaceholderUrl(url);
    }

    /**
     * Hides the image, sets the source, then registers all five listeners on the video view, so
     * prepare, volume, completion, play and pause events are handled only after this call.
     */
    public void doSetVideoUrl(String url) {
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoURI(url);
        videoView.a(volumeListener);
        videoView.a(completedListener);
        videoView.a(playListener);
        videoView.a(pauseListener);
        videoView.a(preparedListener);
    }

    /**
     * The same gate-time-delegate wrapper used throughout, around the layout params setup.
     */
    private void addViewToLayout(View view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
        doAddViewToLayout(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Landroid/view/View;)V");
    }

    private void doAddViewToLayout(View view) {
        view.setLayoutParams(
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        com.facebook.ads.internal.util.x.a(view);
    }

    /**
     * Reached from both asset paths: the prepared listener for video and WeakLoadCallback for
     * images.
     */
    private void checkAssetsLoaded() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->b(Lcom/facebook/ads/internal/view/component/a/a/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->b(Lcom/facebook/ads/internal/view/component/a/a/b;)V");
        doCheckAssetsLoaded();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->b(Lcom/facebook/ads/internal/view/component/a/a/b;)V");
    }

    /**
     * No listener means nothing is reported. The listener fires only when the loaded state matches
     * the ad type: a prepared video for video ads, a loaded image otherwise. It can fire again on
     * later prepares or loads.
     */
    private void doCheckAssetsLoaded() {
        if (assetsLoadedListener == null) {
            return;
        }

        // && binds tighter than ||, so this reads as (video and prepared) or (not video and image
        // loaded).
        if (isVideo() && videoPrepared || !isVideo() && imageLoaded) {
            assetsLoadedListener.onAssetsLoaded();
        }
    }

    /**
     * No effect when the SDK is disabled; otherwise the call-to-action button loads with the
     * stored placement id.
     */
    public void bindCta(com.facebook.ads.internal.adapters.b.i nativeAdCallToAction, Map<String, String> nativeComponentTags) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/util/Map;)V");
        doBindCta(nativeAdCallToAction, nativeComponentTags);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Lcom/facebook/ads/internal/adapters/b/i;Ljava/util/Map;)V");
    }

    /**
     * No effect when the SDK is disabled; otherwise title and body go to the base class's title
     * container.
     */
    public void setTitleAndDesc(String title, String body) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
        doSetTitleAndDesc(title, body);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/lang/String;Ljava/lang/String;)V");
    }

    /**
     * No effect when the SDK is disabled; otherwise runs doTrackEvent.
     */
    public void trackEvent(Map<String, String> clientToken) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
        doTrackEvent(clientToken);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a(Ljava/util/Map;)V");
    }

    /**
     * Returns false when the SDK is disabled; otherwise returns doIsAdReady, which is false in
     * this class.
     */
    @Override
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        boolean adReady = doIsAdReady();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->a()Z");
        return adReady;
    }

    /**
     * When the SDK is disabled, it still calls the base implementation but ignores its result and
     * returns false.
     */
    @Override
    protected boolean e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.e();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        boolean canAutoplay = doCanAutoplay();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->e()Z");
        return canAutoplay;
    }

    /**
     * Returns false when the SDK is disabled, which also turns every video branch in the do*
     * methods into a no-op.
     */
    public boolean isVideo() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        boolean video = doIsVideo();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->f()Z");
        return video;
    }

    /**
     * Returns false when the SDK is disabled; otherwise returns doIsPlayable.
     */
    public boolean isPlayable() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        boolean playable = doIsPlayable();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->g()Z");
        return playable;
    }

    /**
     * When the SDK is disabled, returns a new empty RelativeLayout built on the application
     * context instead of the stored container, so callers receive a fresh layout each time rather
     * than null.
     */
    protected final RelativeLayout getMediaContainer() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return new RelativeLayout(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        RelativeLayout layout = doGetMediaContainer();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->getMediaContainer()Landroid/widget/RelativeLayout;");
        return layout;
    }

    /**
     * When the SDK is disabled, returns an empty object made by DexBridge instead of the stored
     * view; volumeListener reads the volume through this method.
     */
    public final com.facebook.ads.internal.view.e.a.d getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/e/a/d;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (com.facebook.ads.internal.view.e.a.d) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/e/a/d;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/e/a/d;");
        com.facebook.ads.internal.view.e.a.d view = doGetVideoView();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->getVideoView()Lcom/facebook/ads/internal/view/e/a/d;");
        return view;
    }

    /**
     * No effect when the SDK is disabled; otherwise syncs volume and plays video ads.
     */
    public void playVideo() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
        doPlayVideo();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->h()V");
    }

    /**
     * No effect when the SDK is disabled; for image ads the pause is also skipped inside
     * doPauseVideo.
     */
    public void pauseVideo() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
        doPauseVideo();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->i()V");
    }

    /**
     * Public so the view can be brought back in line with the coordinator's level at times other
     * than play.
     */
    public void syncVolume() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
        doSyncVolume();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->j()V");
    }

    /**
     * When the SDK is disabled, it draws through the base class without the frame or clip.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
        doOnDraw(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->onDraw(Landroid/graphics/Canvas;)V");
    }

    /**
     * When the SDK is disabled, it measures to 0 by 0 so the view takes no space. This method is
     * not timed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * No effect when the SDK is disabled, so no listeners are registered and no prepare event can
     * mark the video loaded.
     */
    public void setVideoUrl(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
        doSetVideoUrl(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoUrl(Ljava/lang/String;)V");
    }

    /**
     * No effect when the SDK is disabled; otherwise the placeholder URL is forwarded to the video
     * view.
     */
    public void setVideoPlaceholderUrl(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
        doSetVideoPlaceholderUrl(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setVideoPlaceholderUrl(Ljava/lang/String;)V");
    }

    /**
     * No effect when the SDK is disabled, so videoFlag keeps its default of false.
     */
    public void setIsVideo(boolean isVideo) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
        doSetIsVideo(isVideo);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setIsVideo(Z)V");
    }

    /**
     * No effect when the SDK is disabled, so no asset-loaded notification can be delivered.
     */
    public void setOnAssetsLoadedListener(AssetsLoadedListener assetsLoadedListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
        doSetOnAssetsLoadedListener(assetsLoadedListener);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setOnAssetsLoadedListener(Lcom/facebook/ads/internal/view/component/a/a/b$a;)V");
    }

    /**
     * No effect when the SDK is disabled, so imageLoaded stays false.
     */
    public void setImageUrl(String url) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
        doSetImageUrl(url);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a/b;->setImageUrl(Ljava/lang/String;)V");
    }

    /**
     * Static nested class with only a weak reference, so a load still in progress does not keep a
     * detached MediaView2 in memory.
     */
    private static class WeakLoadCallback implements com.facebook.ads.internal.view.c.e {

        final WeakReference<MediaView2> ref;

        private WeakLoadCallback(MediaView2 mediaView2) {
            this.ref = new WeakReference<>(mediaView2);
        }

        @Override
        public void a(boolean visible) {
            // If the view has already been collected, the result is dropped. A false result also
            // clears imageLoaded before the ready check runs.
            MediaView2 mediaView = this.ref.get();
            if (mediaView != null) {
                mediaView.imageLoaded = visible;
                mediaView.checkAssetsLoaded();
            }
        }
    }

    /**
     * Called when the ad's main asset is ready: the image has loaded, or the video has been
     * prepared.
     */
    public interface AssetsLoadedListener {

        void onAssetsLoaded();
    }

    /**
     * Callback carrying a single int index.
     */
    public interface IndexListener {

        void onIndexChanged(int index);
    }

    /**
     * Callback pair taking the View that was added or removed.
     */
    public interface ViewListener {

        void onViewAdded(View view);

        void onViewRemoved(View view);
    }

    /**
     * Volume setter paired with a getter named getVolume2.
     */
    public interface VolumeController {

        void setVolume(float volume);

        float getVolume2();
    }

}
