package com.facebook.ads.internal.web;

import com.facebook.ads.internal.v.a.n;

/**
 * The result of a successful url load.
 */
public class f {
    private final n a;

    public f(n response) {
        this.a = response;
    }

    public n a() {
        return a;
    }
}
