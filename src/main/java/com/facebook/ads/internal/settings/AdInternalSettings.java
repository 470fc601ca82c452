package com.facebook.ads.internal.settings;

import android.content.Context;

/**
 * Settings the SDK reads internally; test mode is the one the app sets through AdSettings.
 */
public class AdInternalSettings {
    /**
     * Only forwards to AdSettings, so both always give the same answer.
     */
    public static boolean isTestMode(Context context) {
        return com.facebook.ads.AdSettings.isTestMode(context);
    }
}
