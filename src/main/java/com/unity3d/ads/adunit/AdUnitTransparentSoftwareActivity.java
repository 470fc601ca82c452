/*
 * Wraps AdUnitTransparentActivity the same way: SafeDK times construction and sees every touch
 * before the superclass handles it. The measurement starts in the static helper, which the public
 * constructor calls while building its this(...) arguments. It stops in the private constructor
 * after super() returns.
 */
package com.unity3d.ads.adunit;

import android.view.MotionEvent;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class AdUnitTransparentSoftwareActivity extends AdUnitTransparentActivity{

    public AdUnitTransparentSoftwareActivity() {
        // A helper call in the argument list is the only place code can run before the chained
        // constructors, because this(...) must come first.
        this(beginMeasure());
    }

    private AdUnitTransparentSoftwareActivity(StartTimeStats stats) {
        super();
        stats.stopMeasure("Lcom/unity3d/ads/adunit/AdUnitTransparentSoftwareActivity;-><init>()V");
    }

    // Runs before the superclass constructor: logs and starts the SafeDK start-time measurement.
    private static StartTimeStats beginMeasure() {
        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adunit/AdUnitTransparentSoftwareActivity;-><init>()V");
        StartTimeStats stats = StartTimeStats.getInstance();
        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/adunit/AdUnitTransparentSoftwareActivity;-><init>()V");
        DexBridge.startMeasureIfSDKEnabled("com.unity3d.ads|Lcom/unity3d/ads/adunit/AdUnitTransparentSoftwareActivity;-><init>()V");
        return stats;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // No branch depends on this call, so touches are always recorded and forwarded to the
        // superclass.
        DexBridge.isSDKEnabled("com.unity3d.ads");

        DetectTouchUtils.activityOnTouch(ev);
        return super.dispatchTouchEvent(ev);
    }
}
