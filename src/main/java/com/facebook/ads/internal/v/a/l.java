package com.facebook.ads.internal.v.a;

import android.support.annotation.Nullable;

/**
 * One HTTP request: url, method ("GET" or "POST") and optional parameters, sent in the query
 * for GET and as a form body for POST.
 */
public class l {
    final String a;
    final String b;
    @Nullable
    final p c;

    public l(String url, String method, @Nullable p params) {
        // Only "POST" exactly sends a body; any other method gets the parameters in the query.
        this.a = url;
        this.b = method;
        this.c = params;
    }
}
