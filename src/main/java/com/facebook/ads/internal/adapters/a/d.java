package com.facebook.ads.internal.adapters.a;

/**
 * Hears whether the image of a carousel card has loaded.
 */
public interface d {
    /**
     * position indexes the adapter's list of ads.
     */
    void a(int position, boolean loaded);
}
