package com.facebook.ads.internal.view.i.b;

/**
 * Video event: a touch on the video view.
 */
public class u extends com.facebook.ads.internal.o.d {
    private final android.view.View a;
    private final android.view.MotionEvent b;

    public u(android.view.View view, android.view.MotionEvent event) {
        this.a = view;
        this.b = event;
    }
}
