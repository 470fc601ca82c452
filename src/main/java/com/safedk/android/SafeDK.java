package com.safedk.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * SafeDK's entry point: the application context and SafeDK's own settings.
 * <p>
 * The settings are the plain shared preferences {@link #SETTINGS}: a boolean per SDK package and
 * kind ("com.mopub:sdk", "com.mopub:files", "com.mopub:network"), enabled unless set to false.
 */
public class SafeDK {
    public static final String SETTINGS = "safedk_settings";

    private static final SafeDK instance = new SafeDK();

    public static SafeDK getInstance() {
        return instance;
    }

    /**
     * The running application, as the framework's ActivityThread knows it.
     */
    @SuppressLint("PrivateApi")
    public Context getApplicationContext() {
        try {
            // This reflects on a hidden framework class, so any failure gives null instead of
            // throwing.
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param kind "sdk", "files" or "network"
     */
    public boolean isEnabled(String sdkPackage, String kind) {
        Context context = getApplicationContext();
        if (context == null) {
            // Without a context, every package and kind counts as enabled.
            return true;
        }
        SharedPreferences settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
        // The key joins package and kind with a colon, such as "com.mopub:network". A missing key
        // means enabled.
        return settings.getBoolean(sdkPackage + ":" + kind, true);
    }
}
