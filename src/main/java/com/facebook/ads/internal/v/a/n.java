package com.facebook.ads.internal.v.a;

/**
 * One HTTP response: status code and body.
 */
public class n {
    private final int a;
    private final byte[] b;

    public n(int statusCode, byte[] body) {
        this.a = statusCode;
        this.b = body;
    }

    public int a() {
        return a;
    }

    public byte[] b() {
        return b;
    }
}
