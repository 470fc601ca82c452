package com.facebook.ads.internal.layout;

/**
 * An image of a native ad: its url.
 */
public class g {
    /**
     * Kept as given; not checked or parsed here.
     */
    private final String url;

    public g(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
