package com.facebook.ads.internal.view.i.b;

/**
 * Video event: playback started.
 */
public class k extends com.facebook.ads.internal.o.d {
}
