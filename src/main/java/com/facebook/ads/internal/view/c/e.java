package com.facebook.ads.internal.view.c;

/**
 * Hears whether an image loaded.
 */
public interface e {
    /**
     * True when the image loaded, false when it failed.
     */
    void a(boolean loaded);
}
