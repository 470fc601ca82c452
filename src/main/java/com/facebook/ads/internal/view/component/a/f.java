/*
 * Builds an ad layout with its media centred in a frame that fills the space above a
 * call-to-action button pinned to the bottom. When a(...) binds an ad, the media is then sized
 * from the ad's aspect ratio. The static field c holds the display width in pixels, read once in
 * the static initializer and only while SafeDK reports the SDK as enabled. Each override checks
 * SafeDK first: when it is disabled, the override falls back to the superclass or returns false,
 * and when it is enabled it times a call to its safedk_ helper. The resize in a(...) relies on d
 * having been created by the constructor's enabled branch.
 */
package com.facebook.ads.internal.view.component.a;

import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class f extends c {
    /**
     * Stays 0 if the SDK was disabled when the class loaded, since the initializer then skips the
     * read.
     */
    private static int c = 0;
    /**
     * Set only in the constructor's enabled branch; the a(...) helper later passes it the computed
     * media height.
     */
    private k d;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/f;-><clinit>()V");
            safedk_f_clinit_ba0a1f6f021afb609f6ab6f38ec31924();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;-><clinit>()V");
        }
    }

    public f(e viewConfig, boolean showLabel, com.facebook.ads.internal.adapters.b.h adConfig) {
        // The parameters arrive in a different order from the superclass's and are reordered here.
        super(viewConfig, adConfig, showLabel);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;-><init>(Lcom/facebook/ads/internal/view/component/a/e;ZLcom/facebook/ads/internal/adapters/b/h;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        // The layout is only built while SafeDK reports the SDK as enabled.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/f;-><init>(Lcom/facebook/ads/internal/view/component/a/e;ZLcom/facebook/ads/internal/adapters/b/h;)V")) {
            // Created first, because the frame assembled below holds it as its child.
            this.d = new k(viewConfig.a(), viewConfig.d());
            this.d.a(viewConfig.h(), viewConfig.i(), 10, getTitleDescContainer(), showLabel);
            RelativeLayout.LayoutParams adButtonLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The button is pinned to the bottom with a_3 on every side.
            adButtonLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            adButtonLParams.setMargins(a_3, a_3, a_3, a_3);
            getCtaButton().setLayoutParams(adButtonLParams);
            FrameLayout frameContainer = new FrameLayout(viewConfig.a());
            RelativeLayout.LayoutParams frameParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The media frame fills only the space over the button.
            frameParams.addRule(RelativeLayout.ABOVE, getCtaButton().getId());
            frameContainer.setLayoutParams(frameParams);
            FrameLayout.LayoutParams mediaLParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            // The media is centred within the frame.
            mediaLParams.gravity = Gravity.CENTER;
            // The side margins of a_3 match the button's, so the media and the button line up at
            // the same width.
            mediaLParams.setMargins(a_3, 0, a_3, 0);
            // d was just assigned, so the first branch is the one taken; the frame is added either
            // way.
            if (this.d != null) {
                frameContainer.addView(this.d, mediaLParams);
                if (frameContainer != null) {
                    addView(frameContainer);
                }
            } else {
                addView(frameContainer);
            }
            com.facebook.ads.internal.view.component.AdLinkView adButton = getCtaButton();
            if (adButton != null) {
                // addView gets no params here, so the ones set on the button above apply.
                addView(adButton);
            }
        }
        // Runs on both paths, whether or not the SDK is enabled.
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;-><init>(Lcom/facebook/ads/internal/view/component/a/e;ZLcom/facebook/ads/internal/adapters/b/h;)V");
    }

    static void safedk_f_clinit_ba0a1f6f021afb609f6ab6f38ec31924() {
        // Resources.getSystem() gives the system-wide display width, not the width this view is
        // actually laid out in.
        c = Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * When the SDK is disabled, only the superclass binding runs and the media keeps its size.
     */
    @Override // com.facebook.ads.internal.view.component.a.c
    public void a(com.facebook.ads.internal.adapters.b.l nativeAdModel, String tintColor, double aspectRatio) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;->a(Lcom/facebook/ads/internal/adapters/b/l;Ljava/lang/String;D)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a(nativeAdModel, tintColor, aspectRatio);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/component/a/f;->a(Lcom/facebook/ads/internal/adapters/b/l;Ljava/lang/String;D)V");
        safedk_f_a_4b79716eab327a2d007427b356c9cf6e(nativeAdModel, tintColor, aspectRatio);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;->a(Lcom/facebook/ads/internal/adapters/b/l;Ljava/lang/String;D)V");
    }

    /**
     * Returns false on both paths.
     */
    @Override // com.facebook.ads.internal.view.component.a.c
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/f;->a()Z");
        boolean result = safedk_f_a_2284d600f029063aa3221bf1c58e6965();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;->a()Z");
        return result;
    }

    /**
     * Returns false on both paths; when the SDK is disabled the superclass's c() still runs, but
     * its result is dropped.
     */
    @Override // com.facebook.ads.internal.view.component.a.c
    protected boolean c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;->c()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.c();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/f;->c()Z");
        boolean result = safedk_f_c_2320d408b92f2035b481bfcd88271750();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;->c()Z");
        return result;
    }

    /**
     * Follows the same pattern as c(): the result is always false, and the superclass's e() runs
     * only when the SDK is disabled.
     */
    @Override // com.facebook.ads.internal.view.component.a.c
    protected boolean e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/f;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.e();
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/f;->e()Z");
        boolean result = safedk_f_e_fd85adfa09c809edb7361def5df8f3bc();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/f;->e()Z");
        return result;
    }

    /**
     * A disabled SDK measures as 0 by 0.
     */
    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public boolean safedk_f_a_2284d600f029063aa3221bf1c58e6965() {
        return false;
    }

    public void safedk_f_a_4b79716eab327a2d007427b356c9cf6e(com.facebook.ads.internal.adapters.b.l nativeAdModel, String tintColor,
            double aspectRatio) {
        super.a(nativeAdModel, tintColor, aspectRatio);
        // A ratio of 0 or below, such as the -1 that a_2.a returns for a height that is not
        // positive, leaves the media size alone.
        if (aspectRatio > 0.0d) {
            // Subtracts both side margins from c and divides by the ratio; e.g. with c 1080, a_3
            // 16 and ratio 1.91, (1080 - 32) / 1.91 ≈ 548.7, which the cast truncates to 548.
            int imageHeight = (int) ((c - (a_3 * 2)) / aspectRatio);
            this.d.a(imageHeight);
        }
    }

    protected boolean safedk_f_c_2320d408b92f2035b481bfcd88271750() {
        return false;
    }

    protected boolean safedk_f_e_fd85adfa09c809edb7361def5df8f3bc() {
        return false;
    }
}
