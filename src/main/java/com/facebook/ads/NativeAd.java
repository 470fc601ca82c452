package com.facebook.ads;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.ads.internal.layout.g;
import com.facebook.ads.internal.t.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad with main media: a cover image, a video or a carousel of ads, shown in a MediaView.
 */
public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, e ad) {
        super(context, ad);
    }

    /**
     * Binds the ad's media into mediaView and its icon into iconView (may be null).
     */
    public void registerViewForInteraction(View view, MediaView mediaView, @Nullable MediaView iconView) {
        // The media is bound even when iconView is null; only the icon binding is skipped.
        mediaView.setNativeAd(this);
        if (iconView != null) {
            registerViewForInteraction(view, iconView);
        }
    }

    void a(MediaView mediaView) {
    }

    @Nullable
    public g getAdCoverImage() {
        return f().j();
    }

    /**
     * The url of the ad's video, null when it has none.
     */
    String a() {
        return f().a("video_url");
    }

    /**
     * The ads of a carousel, null when the ad is not one.
     */
    @Nullable
    List<NativeAd> d() {
        // Null means the ad is not a carousel. An empty card list gives an empty result, not null.
        List<e> cards = f().u();
        if (cards == null) {
            return null;
        }
        List<NativeAd> ads = new ArrayList<>(cards.size());
        for (e card : cards) {
            // Each card becomes its own NativeAd on this ad's context.
            ads.add(new NativeAd(a, card));
        }
        return ads;
    }
}
