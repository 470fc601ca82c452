/*
 * a(Context) starts the load once, on the shared pool p.a, and returns the current value straight
 * away, so the first calls see -1 until the loader has written b. The loader uses the value stored
 * in the ad preferences if there is one. Otherwise it reads ApplicationInfo on Android N and
 * later, or parses the manifest on older versions, and stores the result. The volatile state and
 * value let callers on other threads see the loader's writes without taking the lock.
 */
package com.facebook.ads.internal.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Build;

/**
 * Resolves the app's minSdkVersion once, off the calling thread, and keeps it.
 */
public class d {
    /**
     * a = not started, b = running, c = done.
     */
    enum a {
        a,
        b,
        c
    }

    static volatile a state = a.a;
    static volatile int b = -1;

    /**
     * The app's minSdkVersion, or -1 while it is still being resolved.
     */
    public static int a(Context context) {
        // The lock makes the move from a to b atomic, so only one caller submits a loader even
        // when several race here.
        synchronized (d.class) {
            if (state == a.a) {
                state = a.b;
                // The application context is preferred because the loader outlives the call; the
                // given context is the fallback when it is null.
                p.a.execute(new MinSdkVersionLoader(context.getApplicationContext() != null ? context.getApplicationContext() : context));
            }
        }
        return b;
    }

    /**
     * Reads uses-sdk from the app's manifest, for versions without ApplicationInfo.minSdkVersion.
     */
    static int b(Context context) {
        try {
            XmlResourceParser parser = context.getAssets().openXmlResourceParser("AndroidManifest.xml");
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG && "uses-sdk".equals(parser.getName())) {
                    // Stops at the first uses-sdk tag; a missing attribute yields -1, the same
                    // value as a failed parse.
                    return parser.getAttributeIntValue("http://schemas.android.com/apk/res/android", "minSdkVersion", -1);
                }
            }
        } catch (Exception e) {
            // unknown
        }
        return -1;
    }

    static int d(Context context) {
        return context.getApplicationInfo().minSdkVersion;
    }

    private static final class MinSdkVersionLoader implements Runnable {
        final Context context;

        MinSdkVersionLoader(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            // Resolves the app's minSdkVersion once and caches it in the ad preferences
            if (d.state != d.a.c) {
                int minSdk;
                SharedPreferences sharedPreferences = this.context.getSharedPreferences(com.facebook.ads.internal.w.f.a.a("FBAdPrefs", this.context), Context.MODE_PRIVATE);
                int cachedVersion = sharedPreferences.getInt("AppMinSdkVersion", -1);
                // A stored -1 counts as not cached, so a failed lookup is tried again the next
                // time the loader runs.
                if (cachedVersion != -1) {
                    d.b = cachedVersion;
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        minSdk = d.d(this.context);
                    } else {
                        minSdk = d.b(this.context);
                    }
                    d.b = minSdk;
                    // commit() writes synchronously, which is acceptable here because the loader
                    // already runs off the calling thread.
                    sharedPreferences.edit().putInt("AppMinSdkVersion", minSdk).commit();
                }
                // State becomes c only after b is written, so any reader that sees c also sees the
                // final value.
                d.state = d.a.c;
            }
        }
    }
}
