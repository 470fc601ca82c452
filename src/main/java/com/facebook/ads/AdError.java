package com.facebook.ads;

/**
 * An error handed to ad listeners: a numeric code and a message.
 */
public class AdError {
    public static final AdError CACHE_ERROR = new AdError(2002, "Cache Error");

    private final int a;
    private final String b;

    public AdError(int errorCode, String errorMessage) {
        this.a = errorCode;
        this.b = errorMessage;
    }

    public int getErrorCode() {
        return a;
    }

    public String getErrorMessage() {
        return b;
    }
}
