/*
 * Builds one v.a.a with 30000 on the first call and returns that same instance ever after;
 * synchronized stops two first callers from building two, and the context goes unused.
 */
package com.facebook.ads.internal.web;

import android.content.Context;

/**
 * Hands out the shared HTTP client.
 */
public class d {
    private static com.facebook.ads.internal.v.a.a client;

    public static synchronized com.facebook.ads.internal.v.a.a a(Context context) {
        if (client == null) {
            client = new com.facebook.ads.internal.v.a.a(30000);
        }
        return client;
    }
}
