package com.facebook.ads;

/**
 * The cover image's load result, reported to the ad.
 */
class MediaView$3 implements com.facebook.ads.internal.view.c.e {
    final NativeAd b;

    MediaView$3(MediaView view, NativeAd nativeAd) {
        this.b = nativeAd;
    }

    @Override
    public void a(boolean loaded) {
        b.f().a(loaded, false);
    }
}
