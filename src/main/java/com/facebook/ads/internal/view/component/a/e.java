package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * What a full-screen ad layout is built from: the context, the event manager, the host listener,
 * the media view, the viewability and touch trackers, the ad data and the optional overlays.
 */
public class e {
    private final Context a;
    private final com.facebook.ads.internal.s.c b;
    private final com.facebook.ads.internal.view.a_2.a c;
    private final View d;
    private final com.facebook.ads.internal.x.a e;
    private final com.facebook.ads.internal.util.w f;
    private final a g;
    @Nullable
    private final com.facebook.ads.internal.view.adchoices.o h;
    @Nullable
    private final View i;
    private final int j;
    private final int k;

    public e(Context context, com.facebook.ads.internal.s.c eventManager, com.facebook.ads.internal.view.a_2.a listener,
             View media, com.facebook.ads.internal.x.a viewability, com.facebook.ads.internal.util.w touches,
             a adData, @Nullable com.facebook.ads.internal.view.adchoices.o plugin,
             @Nullable View icon, int iconTopMargin, int mode) {
        this.a = context;
        this.b = eventManager;
        this.c = listener;
        this.d = media;
        this.e = viewability;
        this.f = touches;
        this.g = adData;
        this.h = plugin;
        this.i = icon;
        this.j = iconTopMargin;
        this.k = mode;
    }

    public Context a() {
        return a;
    }

    public com.facebook.ads.internal.s.c b() {
        return b;
    }

    public com.facebook.ads.internal.view.a_2.a c() {
        return c;
    }

    public View d() {
        return d;
    }

    public com.facebook.ads.internal.x.a e() {
        return e;
    }

    public com.facebook.ads.internal.util.w f() {
        return f;
    }

    public a g() {
        return g;
    }

    @Nullable
    public com.facebook.ads.internal.view.adchoices.o h() {
        return h;
    }

    @Nullable
    public View i() {
        return i;
    }

    /**
     * Extra top margin of the icon, in pixels.
     */
    public int j() {
        return j;
    }

    /**
     * 1: the page shows its toolbar once opened; 2: no toolbar.
     */
    public int k() {
        return k;
    }

    /**
     * The advertiser's page and the ad's token.
     */
    public static class a {
        private final com.facebook.ads.internal.adapters.b.o.a a;
        private final String b;

        public a(com.facebook.ads.internal.adapters.b.o.a page, String token) {
            this.a = page;
            this.b = token;
        }

        public com.facebook.ads.internal.adapters.b.o.a a() {
            return a;
        }

        public String c() {
            return b;
        }
    }
}
