/*
 * Static sizing helpers for native ad media: one turns an ad's dimensions into a ratio, and the
 * others test that ratio. Screen height and width are read from x.a's display metrics in the
 * static initializer, and only while SafeDK reports the SDK as enabled; otherwise both stay 0.
 */
package com.facebook.ads.internal.view.component.a;

import android.content.res.Configuration;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class a_2 {
    private static int screenHeight = 0;
    private static int screenWidth = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/a;-><clinit>()V");
            safedk_a_clinit_e312dd9cc10f4c18809873647a8e130f();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/a;-><clinit>()V");
        }
    }

    /**
     * Divides the width from c() by its height; e.g. 1200 by 628 gives about 1.91. A height of
     * zero or less returns -1 instead of dividing.
     */
    public static float a(com.facebook.ads.internal.adapters.b.l nativeAd) {
        int width = nativeAd.c().h();
        int height = nativeAd.c().i();
        if (height <= 0) {
            return -1.0f;
        }
        return (float) width / height;
    }

    /**
     * True below 0.9: a ratio of 0.75 passes and 1.0 does not.
     */
    public static boolean a(double aspectRatio) {
        return aspectRatio < 0.9d;
    }

    // True when the media, scaled to the screen width, does not fit into the height left over; always true in landscape.
    public static boolean a(int orientation, int availableHeight, double aspectRatio) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        }
        int headerHeight = x.a(16) + (com.facebook.ads.internal.view.component.AdLinkView.a_3 * 2) + (f.a_3 * 2);
        // e.g. 1920 - 600 - 200 leaves 1120 pixels for the media.
        int remainingHeight = (screenHeight - availableHeight) - headerHeight;
        // A ratio of 0 divides to Infinity, which the cast turns into Integer.MAX_VALUE, so the
        // test is then true.
        int mediaHeight = (int) ((screenWidth - (f.a_3 * 2)) / aspectRatio);
        return remainingHeight < mediaHeight;
    }

    static void safedk_a_clinit_e312dd9cc10f4c18809873647a8e130f() {
        screenHeight = x.a.heightPixels;
        screenWidth = x.a.widthPixels;
    }
}
