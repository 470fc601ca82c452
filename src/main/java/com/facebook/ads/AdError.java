package com.facebook.ads;

/**
 * An error handed to ad listeners.
 */
public class AdError {
    /**
     * One shared instance with no state, so every reference to it is the same object.
     */
    public static final AdError CACHE_ERROR = new AdError();
}
