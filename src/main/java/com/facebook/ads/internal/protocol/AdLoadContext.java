package com.facebook.ads.internal.protocol;

/**
 * Where a load started, passed along with the request.
 */
public class AdLoadContext {
    private final String source;

    public AdLoadContext(String source) {
        this.source = source;
    }

    /**
     * Sent as LOAD_CONTEXT with each request that has one.
     */
    public String getSource() {
        return source;
    }
}
