package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the volume changed.
 */
public class w extends com.facebook.ads.internal.o.d {
}
