package com.facebook.ads.internal.h;

/**
 * Hears how a batch of creative downloads ended.
 */
public interface a {
    /**
     * Every download worked.
     */
    void a();

    /**
     * At least one download failed.
     */
    void b();
}
