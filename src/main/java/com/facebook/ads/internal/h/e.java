/*
 * A second disk cache that works like c but stores its files in the "fb_ad_files" folder, with its
 * own shared instance apart from c's.
 */
package com.facebook.ads.internal.h;

import android.content.Context;

/**
 * Disk cache of downloaded videos and other content files.
 */
public class e extends c {
    private static e instance;

    private e(Context context) {
        super(context, "fb_ad_files");
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
