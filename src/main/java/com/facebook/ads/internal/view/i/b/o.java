package com.facebook.ads.internal.view.i.b;

/**
 * Video event: progress tick, published while the video plays.
 */
public class o extends com.facebook.ads.internal.o.d {
}
