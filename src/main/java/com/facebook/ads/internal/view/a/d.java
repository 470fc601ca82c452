package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.adapters.p;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class d {

    private static int a = 0;
    private static int b_3 = 0;
    private static int c = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
            // When the SDK is disabled all thresholds stay 0, so any non-null layout passes the
            // first size check.
            a = (int) (200 * x.b);
            b_3 = (int) (200 * x.b);
            c = (int) (50 * x.b);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
        }
    }

    /**
     * A null layout maps to c; 200x200dp or more, or at least 200x50dp, maps to a; anything
     * smaller maps to b.
     */
    public static p.b a(@Nullable NativeAdLayout layout) {
        if (layout == null) {
            return p.b.c;
        }
        if (layout.getWidth() >= a && layout.getHeight() >= a
                || layout.getWidth() >= b_3 && layout.getHeight() >= c) {
            return p.b.a;
        }
        return p.b.b;
    }

    /**
     * Picks k for a layout of at least 200x200dp, h for at least 200x50dp, and null otherwise or
     * for a null layout; checks run in that order, so a square layout always gets k.
     */
    @Nullable
    public static c a(Context context, com.facebook.ads.internal.s.c config2, String placementId, @Nullable NativeAdLayout layout) {
        if (layout == null) {
            return null;
        }
        // Width and height are read once, so they are 0 until the layout has been measured and
        // laid out.
        final int layoutWidth = layout.getWidth();
        final int layoutHeight = layout.getHeight();
        if (layoutWidth >= a && layoutHeight >= a) {
            return new k(context, config2, placementId, layoutWidth, layoutHeight);
        }
        if (layoutWidth >= b_3 && layoutHeight >= c) {
            return new h(context, config2, placementId, layoutWidth, layoutHeight);
        }
        return null;
    }

    public static c a(final Context context, final com.facebook.ads.internal.s.c config2, final String s, final a_2 adViewConfig, final a_2.a adViewListener) {
        return new g(context, config2, s, adViewConfig, adViewListener);
    }

}
