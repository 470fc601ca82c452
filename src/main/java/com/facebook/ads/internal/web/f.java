package com.facebook.ads.internal.web;

import com.facebook.ads.internal.v.a.n;

/**
 * The result of a successful url load.
 */
public class f {
    /**
     * Set once at construction; a() always returns this same response.
     */
    private final n response;

    public f(n response) {
        this.response = response;
    }

    public n a() {
        return response;
    }
}
