package com.facebook.ads.internal.a;

/**
 * Why an ad action failed.
 */
public enum a {
    /**
     * The link could not be opened.
     */
    a
}
