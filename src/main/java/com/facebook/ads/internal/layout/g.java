package com.facebook.ads.internal.layout;

/**
 * An image of a native ad: its url.
 */
public class g {
    private final String a;

    public g(String url) {
        this.a = url;
    }

    public String a() {
        return a;
    }
}
