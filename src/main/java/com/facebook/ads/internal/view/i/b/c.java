package com.facebook.ads.internal.view.i.b;

/**
 * Video event: playback completed, at position a of duration b (ms).
 */
public class c extends com.facebook.ads.internal.o.d {
    /**
     * This constructor does not store position or duration.
     */
    public c(int position, int duration) {
    }
}
