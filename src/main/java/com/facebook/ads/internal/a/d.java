package com.facebook.ads.internal.a;

/**
 * When an ad is dropped for the apps installed: a = never, b = when a listed app is installed,
 * c = when none is.
 */
public enum d {
    a,
    b,
    /**
     * b and c test the same app list with opposite outcomes.
     */
    c
}
