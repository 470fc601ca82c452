package com.facebook.ads.internal.h;

import android.content.Context;

/**
 * Disk cache of downloaded videos and other content files.
 */
public class e extends c {
    private static e a;

    private e(Context context) {
        super(context, "fb_ad_files");
    }

    public static synchronized e a(Context context) {
        if (a == null) {
            a = new e(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return a;
    }
}
