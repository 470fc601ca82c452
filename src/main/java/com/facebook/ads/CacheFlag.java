package com.facebook.ads;

/**
 * What a request asks to have cached before the ad is reported loaded.
 */
public enum CacheFlag {
    /**
     * The only flag. Nothing is cached before the load is reported.
     */
    NONE
}
