package com.unity3d.ads.adunit;

import android.app.Activity;

/**
 * Stand-in for the Unity Ads SDK's ad-unit activity (an ad service, not rebuilt here): a plain
 * Activity that the SafeDK-instrumented subclass extends.
 */
public class AdUnitActivity extends Activity {
}
