package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.t.e;

/**
 * A loaded native ad. The app shows its parts in its own views; registering a view binds the
 * ad's icon into it.
 */
public abstract class NativeAdBase {
    /**
     * Protected so that subclasses can build further ads on the same context.
     */
    protected final Context a;
    private final e ad;

    protected NativeAdBase(Context context, e ad) {
        this.a = context;
        this.ad = ad;
    }

    /**
     * Binds the ad's icon into iconView. The view is the app's view showing the ad.
     */
    public void registerViewForInteraction(View view, MediaView iconView) {
        // The view argument is not used; only iconView receives the ad.
        iconView.a(this, true);
    }

    void b(MediaView iconView) {
    }

    e f() {
        return ad;
    }
}
