/*
 * Picks an ad view by the current width and height of a NativeAdLayout, measured against
 * thresholds set once in the static block as constants times x.b. The first a() classifies a
 * layout as a p.b value. The second builds the matching c view (k for large sizes, h for banner
 * sizes) or returns null. The third builds a g without looking at any size. Both size checks use
 * the same thresholds, so for the same width and height, p.b.a pairs with a non-null view.
 */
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

    private static int minLargeSize = 0;
    private static int minBannerWidth = 0;
    private static int minBannerHeight = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
        // If the check fails at class load, the thresholds stay 0 and any non-null layout, even 0
        // by 0, counts as large.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
            minLargeSize = (int) (200 * x.b);
            minBannerWidth = (int) (200 * x.b);
            minBannerHeight = (int) (50 * x.b);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/d;-><clinit>()V");
        }
    }

    public static p.b a(@Nullable NativeAdLayout layout) {
        if (layout == null) {
            return p.b.c;
        }
        if (layout.getWidth() >= minLargeSize && layout.getHeight() >= minLargeSize
                || layout.getWidth() >= minBannerWidth && layout.getHeight() >= minBannerHeight) {
            return p.b.a;
        }
        return p.b.b;
    }

    @Nullable
    public static c a(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, @Nullable NativeAdLayout layout) {
        if (layout == null) {
            return null;
        }
        final int layoutWidth = layout.getWidth();
        final int layoutHeight = layout.getHeight();
        // Large is tested first because a large layout also meets the banner thresholds; with x.b
        // = 1, 300 by 300 gives k, 300 by 80 gives h and 150 by 300 gives null.
        if (layoutWidth >= minLargeSize && layoutHeight >= minLargeSize) {
            return new k(context, eventManager, placementId, layoutWidth, layoutHeight);
        }
        if (layoutWidth >= minBannerWidth && layoutHeight >= minBannerHeight) {
            return new h(context, eventManager, placementId, layoutWidth, layoutHeight);
        }
        return null;
    }

    public static c a(final Context context, final com.facebook.ads.internal.s.c eventManager, final String placementId, final a_2 adViewConfig, final a_2.a adViewListener) {
        return new g(context, eventManager, placementId, adViewConfig, adViewListener);
    }

}
