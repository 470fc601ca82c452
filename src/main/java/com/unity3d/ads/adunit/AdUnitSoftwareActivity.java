/*
 * Subclasses AdUnitActivity so that its construction is timed by SafeDK and each touch event is
 * passed to SafeDK before normal dispatch. The static helper begins the measurement, and the
 * private constructor stops it once super() has returned.
 */
package com.unity3d.ads.adunit;

import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdUnitSoftwareActivity extends AdUnitActivity{

    public AdUnitSoftwareActivity() {
        // Java allows no statements before this(...), so calling the helper in the argument list
        // is how code runs ahead of the superclass constructor.
        this(beginMeasure());
    }

    private AdUnitSoftwareActivity(StartTimeStats stats) {
        super();
        stats.stopMeasure("Lcom/unity3d/ads/adunit/AdUnitSoftwareActivity;-><init>()V");
    }

    // Runs before the superclass constructor: logs and starts the SafeDK start-time measurement.
    private static StartTimeStats beginMeasure() {
        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adunit/AdUnitSoftwareActivity;-><init>()V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adunit/AdUnitSoftwareActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.unity3d.ads|Lcom/unity3d/ads/adunit/AdUnitSoftwareActivity;-><init>()V");
        return stats;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result is discarded; the touch is reported and dispatched either way.
        DexBridge.isSDKEnabled("com.unity3d.ads");

        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
