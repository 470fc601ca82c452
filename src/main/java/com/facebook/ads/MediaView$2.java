package com.facebook.ads;

/**
 * A carousel card's image load result, reported to the card's ad.
 */
class MediaView$2 implements com.facebook.ads.internal.adapters.a.d {
    final NativeAd b;

    MediaView$2(MediaView view, NativeAd nativeAd) {
        this.b = nativeAd;
    }

    @Override
    public void a(int position, boolean loaded) {
        b.f().u().get(position).a(loaded, false);
    }
}
