package com.facebook.ads.internal.layout;

/**
 * An image of a native ad: its url and size in pixels.
 */
public class g {
    private final String a;
    private final int b;
    private final int c;

    public g(String url, int width, int height) {
        this.a = url;
        this.b = width;
        this.c = height;
    }

    public String a() {
        return a;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }
}
