/*
 * Built by the HTTP client after it has read the whole stream; for status 400 and above the body
 * is the error stream's content, which may be empty.
 */
package com.facebook.ads.internal.v.a;

/**
 * One HTTP response: status code and body.
 */
public class n {
    private final int statusCode;
    private final byte[] body;

    public n(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int a() {
        return statusCode;
    }

    public byte[] b() {
        return body;
    }
}
