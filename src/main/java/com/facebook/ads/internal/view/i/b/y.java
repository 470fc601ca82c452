package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the video view was attached to its window.
 */
public class y extends com.facebook.ads.internal.o.d {
}
