package com.facebook.ads.internal.view.i.b;

/**
 * Video event: playback paused at position a (ms).
 */
public class i extends com.facebook.ads.internal.o.d {
    /**
     * This constructor does not store position.
     */
    public i(int position) {
    }
}
