package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the video is prepared.
 */
public class m extends com.facebook.ads.internal.o.d {
}
