package com.facebook.ads.internal.util;

import android.content.Context;
import android.content.res.XmlResourceParser;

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

    static volatile a a_3 = a.a;
    static volatile int b = -1;

    /**
     * The app's minSdkVersion, or -1 while it is still being resolved.
     */
    public static int a(Context context) {
        synchronized (d.class) {
            if (a_3 == a.a) {
                a_3 = a.b;
                p.a.execute(new d$1(context.getApplicationContext() != null ? context.getApplicationContext() : context));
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
}
