package com.facebook.ads.internal.web;

import android.content.Context;

/**
 * Hands out the shared HTTP client.
 */
public class d {
    private static com.facebook.ads.internal.v.a.a a;

    public static synchronized com.facebook.ads.internal.v.a.a a(Context context) {
        if (a == null) {
            a = new com.facebook.ads.internal.v.a.a(30000);
        }
        return a;
    }
}
