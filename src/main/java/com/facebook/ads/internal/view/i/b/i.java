package com.facebook.ads.internal.view.i.b;

/**
 * Video event: playback paused at position a (ms).
 */
public class i extends com.facebook.ads.internal.o.d {
    private final int a;

    public i(int position) {
        this.a = position;
    }
}
