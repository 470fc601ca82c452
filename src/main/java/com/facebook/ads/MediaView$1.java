package com.facebook.ads;

/**
 * The icon's load result, reported to the ad.
 */
class MediaView$1 implements com.facebook.ads.internal.view.c.e {
    final NativeAdBase b;

    MediaView$1(MediaView view, NativeAdBase nativeAdBase) {
        this.b = nativeAdBase;
    }

    @Override
    public void a(boolean loaded) {
        b.f().a(loaded, true);
    }
}
