package com.facebook.ads;

import android.content.Context;

import com.facebook.ads.internal.t.e;

/**
 * A loaded native ad. The app shows its parts in its own views.
 */
public abstract class NativeAdBase {
    protected final Context a;
    private final e b;

    protected NativeAdBase(Context context, e ad) {
        this.a = context;
        this.b = ad;
    }

    void b(MediaView iconView) {
    }

    e f() {
        return b;
    }
}
