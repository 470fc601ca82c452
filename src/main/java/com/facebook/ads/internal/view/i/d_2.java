/*
 * A RelativeLayout container that hosts a video player's view at full size, can stack one overlay
 * of the type from com.facebook.ads.internal.view.i.a.c on top, and sizes itself to the video's
 * aspect ratio. Each wrapper method checks DexBridge.isSDKEnabled, times the call with
 * StartTimeStats and delegates to a safedk_ body. The constructor adds the player's view, a() and
 * b() attach and detach the overlay and track it in the overlay field, and onLayout stretches the
 * player and the overlay to the container's bounds. After a measure pass that finds a positive
 * video size, the weakly held inflation listener is notified.
 */
package com.facebook.ads.internal.view.i;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.video.c;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class d_2 extends RelativeLayout {

    /**
     * Holds the last overlay passed to a(...), or null after b(...); onLayout positions it only
     * when it is non-null.
     */
    @Nullable
    private com.facebook.ads.internal.view.i.a.c overlay;
    /**
     * Set only by the constructor when enabled; onLayout casts it to View, and onMeasure reads its
     * video width and height.
     */
    private c videoPlayer;
    /**
     * Held weakly so this container does not keep the listener alive; it is null until
     * setViewImplInflationListener runs, and a cleared reference simply skips the callback.
     */
    private WeakReference<a> inflationListener;

    public d_2(Context context, c videoPlayer) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/i/d/c;)V");
        StartTimeStats mInstance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/i/d/c;)V");
        // The player is only stored and attached when measuring is enabled. Otherwise videoPlayer stays
        // null, and the later onMeasure and onLayout paths are skipped because they check the same
        // flag.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/i/d/c;)V")) {
            this.videoPlayer = videoPlayer;
            x.b((View) this.videoPlayer);
            View videoPlayerView = this.videoPlayer.getView();
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // A null getView result adds no child, but the player is still stored and later laid
            // out through the View cast.
            if (videoPlayerView != null) {
                addView(videoPlayerView, layoutParams);
            }
        }
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/d;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/view/i/d/c;)V");
    }

    /**
     * When disabled, this returns without adding or storing the overlay.
     */
    public void a(com.facebook.ads.internal.view.i.a.c abstractVideoOverlayView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;->a(Lcom/facebook/ads/internal/view/i/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/d;->a(Lcom/facebook/ads/internal/view/i/a/c;)V");
        safedk_d_a_a4d59f62bbc56b3e44d033f381b5b1d4(abstractVideoOverlayView);
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/d;->a(Lcom/facebook/ads/internal/view/i/a/c;)V");
    }

    /**
     * When enabled, this forwards to the body that passes the overlay to x.b and clears the field.
     */
    public void b(com.facebook.ads.internal.view.i.a.c abstractVideoOverlayView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;->b(Lcom/facebook/ads/internal/view/i/a/c;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/d;->b(Lcom/facebook/ads/internal/view/i/a/c;)V");
        safedk_d_b_f37f7b8af52d856d0301d109cd91ab07(abstractVideoOverlayView);
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/d;->b(Lcom/facebook/ads/internal/view/i/a/c;)V");
    }

    /**
     * When disabled, this falls back to RelativeLayout's own layout; when enabled, the body
     * replaces that layout entirely and ignores the passed bounds.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/d;->onLayout(ZIIII)V");
        safedk_d_onLayout_34900fcf9cef4bbac96ee416016b7a8e(changed, left, top, right, bottom);
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/d;->onLayout(ZIIII)V");
    }

    /**
     * When disabled, super.onMeasure still runs so children are measured, but the result is then
     * overwritten with 0x0, leaving the container with no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;->onMeasure(II)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats mInstance = StartTimeStats.getInstance();
            mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/d;->onMeasure(II)V");
            safedk_d_onMeasure_af45d1535db7a0bcbcf818c0c23a3196(widthMeasureSpec, heightMeasureSpec);
            mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/d;->onMeasure(II)V");
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(0, 0);
    }

    /**
     * A null overlay is not added as a child, yet it still clears the stored overlay.
     */
    public void safedk_d_a_a4d59f62bbc56b3e44d033f381b5b1d4(com.facebook.ads.internal.view.i.a.c abstractVideoOverlayView) {
        // The overlay is added after the player's view, so it is drawn above it at full size.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (abstractVideoOverlayView != null) {
            addView(abstractVideoOverlayView, layoutParams);
        }
        this.overlay = abstractVideoOverlayView;
    }

    public void safedk_d_b_f37f7b8af52d856d0301d109cd91ab07(com.facebook.ads.internal.view.i.a.c abstractVideoOverlayView) {
        // The field is cleared regardless of whether the argument is the overlay currently stored.
        x.b(abstractVideoOverlayView);
        this.overlay = null;
    }

    /**
     * The player and any overlay are both placed at (0,0) with the container's own width and
     * height, so they cover it exactly; the player is reached by casting it to View, not through
     * getView.
     */
    protected void safedk_d_onLayout_34900fcf9cef4bbac96ee416016b7a8e(boolean changed, int left, int top, int right, int bottom) {
        ((View) this.videoPlayer).layout(0, 0, getWidth(), getHeight());
        if (this.overlay != null) {
            this.overlay.layout(0, 0, getWidth(), getHeight());
        }
    }

    /**
     * getDefaultSize supplies the fallback used when the video size is unknown: the spec size for
     * AT_MOST and EXACTLY, or the video dimension for UNSPECIFIED.
     */
    protected void safedk_d_onMeasure_af45d1535db7a0bcbcf818c0c23a3196(int widthMeasureSpec, int heightMeasureSpec) {
        boolean hasVideoSize = true;
        int videoWidth = this.videoPlayer.getVideoWidth();
        int videoHeight = this.videoPlayer.getVideoHeight();
        int measuredWidth = getDefaultSize(videoWidth, widthMeasureSpec);
        int measuredHeight = getDefaultSize(videoHeight, heightMeasureSpec);
        // A zero or negative side keeps those defaults and suppresses the listener callback below.
        if (videoWidth <= 0 || videoHeight <= 0) {
            hasVideoSize = false;
        } else {
            // Fit the video's aspect ratio into the given measure specs
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
            // With both sides exact, the video is letterboxed inside the box by shrinking one side. For
            // example, a 1000x1000 box and a 1920x1080 video give 1,920,000 against 1,080,000, so
            // the height becomes 1,080,000 / 1920 = 562.
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                int scaledWidth = videoWidth * measuredHeight;
                int scaledHeight = measuredWidth * videoHeight;
                if (scaledWidth < scaledHeight) {
                    measuredWidth = scaledWidth / videoHeight;
                } else if (scaledWidth > scaledHeight) {
                    measuredHeight = scaledHeight / videoWidth;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                int height = videoHeight * measuredWidth / videoWidth;
                if (heightMode != MeasureSpec.AT_MOST || height <= measuredHeight) {
                    measuredHeight = height;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                int width = videoWidth * measuredHeight / videoHeight;
                if (widthMode != MeasureSpec.AT_MOST || width <= measuredWidth) {
                    measuredWidth = width;
                }
            } else {
                int width;
                if (heightMode == MeasureSpec.AT_MOST && videoHeight > measuredHeight) {
                    width = measuredHeight * videoWidth / videoHeight;
                } else {
                    width = videoWidth;
                    measuredHeight = videoHeight;
                }
                if (widthMode != MeasureSpec.AT_MOST || width <= measuredWidth) {
                    measuredWidth = width;
                } else {
                    measuredHeight = videoHeight * measuredWidth / videoWidth;
                }
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
        // The listener fires on every measure pass that had a positive video size, not just the
        // first, and only while the weak reference still holds a listener.
        if (hasVideoSize && this.inflationListener != null && this.inflationListener.get() != null) {
            this.inflationListener.get().a();
        }
    }

    /**
     * Replaces any previous listener; passing null stores a reference whose get() is null, which
     * stops the callbacks.
     */
    public void safedk_d_setViewImplInflationListener_7ed7a04d568ba9de8022679e977c8b3b(a listener) {
        this.inflationListener = new WeakReference<>(listener);
    }

    /**
     * When disabled, this returns without storing anything, so any earlier listener stays in
     * place.
     */
    public void setViewImplInflationListener(a listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/i/d$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/i/d$a;)V");
        safedk_d_setViewImplInflationListener_7ed7a04d568ba9de8022679e977c8b3b(listener);
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/d;->setViewImplInflationListener(Lcom/facebook/ads/internal/view/i/d$a;)V");
    }

    /**
     * Callback invoked from onMeasure whenever the player reports a positive video width and
     * height.
     */
    public interface a {
        void a();
    }
}
