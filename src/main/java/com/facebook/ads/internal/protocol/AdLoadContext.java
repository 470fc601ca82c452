package com.facebook.ads.internal.protocol;

/**
 * Where a load started, passed along with the request.
 */
public class AdLoadContext {
    private final String a;

    public AdLoadContext(String source) {
        this.a = source;
    }

    public String getSource() {
        return a;
    }
}
