package com.facebook.ads.internal.view.i.b;

/**
 * Video event: error (not published by the video view).
 */
public class s extends com.facebook.ads.internal.o.d {
}
