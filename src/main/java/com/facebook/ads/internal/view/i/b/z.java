package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the video view was detached from its window.
 */
public class z extends com.facebook.ads.internal.o.d {
}
