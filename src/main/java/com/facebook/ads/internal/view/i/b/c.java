package com.facebook.ads.internal.view.i.b;

/**
 * Video event: playback completed, at position a of duration b (ms).
 */
public class c extends com.facebook.ads.internal.o.d {
    private final int a;
    private final int b;

    public c(int position, int duration) {
        this.a = position;
        this.b = duration;
    }
}
