package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the player went back to idle.
 */
public class t extends com.facebook.ads.internal.o.d {
}
