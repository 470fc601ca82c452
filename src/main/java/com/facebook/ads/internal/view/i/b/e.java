package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the player reported an error.
 */
public class e extends com.facebook.ads.internal.o.d {
}
