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
    private final Map<String, String> a = new HashMap<>();

    public ClientInfo(Context context, boolean isRefresh) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        a.put("OS", "Android");
        a.put("OSVERS", Build.VERSION.RELEASE);
        a.put("MODEL", Build.MODEL);
        a.put("LOCALE", Locale.getDefault().toString());
        a.put("DENSITY", String.valueOf(metrics.density));
        a.put("SCREEN_WIDTH", String.valueOf(metrics.widthPixels));
        a.put("SCREEN_HEIGHT", String.valueOf(metrics.heightPixels));
        a.put("BUNDLE", context.getPackageName());
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            a.put("APPVERS", String.valueOf(info.versionName));
        } catch (Exception e) {
            // an unknown version is left out
        }
        a.put("APP_MIN_SDK", String.valueOf(com.facebook.ads.internal.util.d.a(context)));
        a.put("REFRESH", String.valueOf(isRefresh));
    }

    public Map<String, String> a() {
        return a;
    }
}
