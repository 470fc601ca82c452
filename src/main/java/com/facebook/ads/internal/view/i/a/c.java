/*
 * A base RelativeLayout for overlays that attach to a VideoView. The wrappers a, b and
 * getVideoView first check DexBridge.isSDKEnabled for the package key. When that check fails they
 * return early; otherwise they time the call with StartTimeStats and forward to a matching safedk_
 * body holding the real logic. The only state is videoView, which a(VideoView) sets and
 * b(VideoView) clears, with the protected hooks a() and b() run while it is still set. When the
 * check fails, the view also measures as 0x0.
 */
package com.facebook.ads.internal.view.i.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.VideoView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Subclasses react to attach and detach through the two empty hook bodies. When enabled,
 * getVideoView returns null before the first attach and after each detach.
 */
public abstract class c extends RelativeLayout implements b {

    /**
     * Holds the attached view between a(VideoView) and b(VideoView), and is null outside that
     * window.
     */
    @Nullable
    private VideoView videoView;

    /**
     * Unlike the three-argument constructor, this one sets no layout params and ignores the result
     * of startMeasureIfSDKEnabled, only bracketing the timing.
     */
    public c(Context context) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;)V");
        StartTimeStats mInstance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;)V");
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;)V");
    }

    public c(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats mInstance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // Fill-parent layout params are set only when startMeasureIfSDKEnabled reports the package
        // enabled; otherwise none are set here.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Hook that runs after a VideoView is stored; it does nothing when disabled, and its timed
     * body is empty so subclasses supply the behaviour.
     */
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a/c;->a()V");
        safedk_c_a_d5039f51686a7edf651ba03fdc6b7bf4();
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;->a()V");
    }

    /**
     * When disabled, this returns before storing, so the field keeps its previous value and the
     * hook never runs.
     */
    @Override
    public void a(VideoView videoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;->a(Lcom/facebook/ads/internal/view/i/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a/c;->a(Lcom/facebook/ads/internal/view/i/a;)V");
        safedk_c_a_01a5b200bac400d7d54bab48c80a7942(videoView);
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;->a(Lcom/facebook/ads/internal/view/i/a;)V");
    }

    /**
     * Hook that runs before the stored view is cleared, so an override can still read it through
     * getVideoView.
     */
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a/c;->b()V");
        safedk_c_b_fe526dc1001b844e9e60e01e6833ec42();
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;->b()V");
    }

    /**
     * When enabled, this forwards to the body that runs the b() hook and then clears the stored
     * view.
     */
    @Override
    public void b(VideoView videoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;->b(Lcom/facebook/ads/internal/view/i/a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a/c;->b(Lcom/facebook/ads/internal/view/i/a;)V");
        safedk_c_b_9b140655099e3e76a3c8a37e7cd9e10f(videoView);
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;->b(Lcom/facebook/ads/internal/view/i/a;)V");
    }

    /**
     * When disabled, this returns DexBridge.generateEmptyObject's result for the VideoView type
     * instead of the stored field.
     */
    @Nullable
    protected VideoView getVideoView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/a/c;->getVideoView()Lcom/facebook/ads/internal/view/i/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (VideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/VideoView;");
        }
        StartTimeStats mInstance = StartTimeStats.getInstance();
        mInstance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/a/c;->getVideoView()Lcom/facebook/ads/internal/view/i/a;");
        VideoView videoView = safedk_c_getVideoView_8c63f5a9b0d1f365a0b2213ed1b67a54();
        mInstance.stopMeasure("Lcom/facebook/ads/internal/view/i/a/c;->getVideoView()Lcom/facebook/ads/internal/view/i/a;");
        return videoView;
    }

    /**
     * A disabled package makes the view take no space: it reports 0x0 without calling super, so no
     * children are measured.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        setMeasuredDimension(0, 0);
    }

    /**
     * The view is stored before the hook is called, so an override of the hook can already read it
     * through getVideoView.
     */
    public void safedk_c_a_01a5b200bac400d7d54bab48c80a7942(VideoView videoView) {
        this.videoView = videoView;
        a();
    }

    protected void safedk_c_a_d5039f51686a7edf651ba03fdc6b7bf4() {
    }

    /**
     * The hook runs before the field is cleared; swapping these two lines would hand the hook a
     * null view.
     */
    public void safedk_c_b_9b140655099e3e76a3c8a37e7cd9e10f(VideoView videoView) {
        b();
        this.videoView = null;
    }

    protected void safedk_c_b_fe526dc1001b844e9e60e01e6833ec42() {
    }

    @Nullable
    protected VideoView safedk_c_getVideoView_8c63f5a9b0d1f365a0b2213ed1b67a54() {
        return this.videoView;
    }
}
