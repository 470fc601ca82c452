/*
 * Gathers device and app facts once, when the object is built, into a string map that each ad
 * request starts from. The facts are screen metrics, OS, model, locale, package and version.
 */
package com.facebook.ads.internal.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Device and app facts sent with each ad request.
 */
public class ClientInfo {
    private final Map<String, String> params = new HashMap<>();

    public ClientInfo(Context context, boolean isRefresh) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        params.put("OS", "Android");
        params.put("OSVERS", Build.VERSION.RELEASE);
        params.put("MODEL", Build.MODEL);
        params.put("LOCALE", Locale.getDefault().toString());
        params.put("DENSITY", String.valueOf(metrics.density));
        params.put("SCREEN_WIDTH", String.valueOf(metrics.widthPixels));
        params.put("SCREEN_HEIGHT", String.valueOf(metrics.heightPixels));
        params.put("BUNDLE", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName is sent as the string "null". A failed lookup leaves APPVERS out
            // entirely.
            params.put("APPVERS", String.valueOf(info.versionName));
        } catch (Exception e) {
            // an unknown version is left out
        }
        params.put("APP_MIN_SDK", String.valueOf(com.facebook.ads.internal.util.d.a(context)));
        params.put("REFRESH", String.valueOf(isRefresh));
    }

    /**
     * Returns the live map rather than a copy, so callers that add keys should copy it first, as
     * AdRequestInfo.a() does.
     */
    public Map<String, String> a() {
        return params;
    }
}
