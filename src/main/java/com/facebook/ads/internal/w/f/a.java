package com.facebook.ads.internal.w.f;

import android.content.Context;

/**
 * Names the library's preferences files, one per app process.
 */
public class a {
    public static String a(String baseName, Context context) {
        String process = context.getApplicationInfo().processName;
        // The main process keeps the base name. Other processes get a suffix, so "prefs" in
        // process "app:ads" becomes "prefs.app.ads".
        if (process == null || process.equals(context.getPackageName())) {
            return baseName;
        }
        return baseName + "." + process.replace(':', '.');
    }
}
