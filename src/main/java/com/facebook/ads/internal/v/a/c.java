package com.facebook.ads.internal.v.a;

/**
 * Runs one HTTP request without blocking the caller.
 */
public interface c {
    /**
     * Must return without waiting for the request to complete.
     */
    void a(l request);
}
