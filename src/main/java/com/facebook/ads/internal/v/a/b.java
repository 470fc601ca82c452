package com.facebook.ads.internal.v.a;

/**
 * Hears how an asynchronous HTTP request ended.
 */
public interface b {
    /**
     * A response arrived; a() in class a returns one for every status, errors included.
     */
    void a(n response);

    /**
     * The request failed; the exception may be null.
     */
    void a(Exception e);
}
