package com.facebook.ads.internal.view.i.b;

/**
 * Video event: a touch on the video view.
 */
public class u extends com.facebook.ads.internal.o.d {
    /**
     * Neither the view nor the motion event is kept here.
     */
    public u(android.view.View view, android.view.MotionEvent event) {
    }
}
