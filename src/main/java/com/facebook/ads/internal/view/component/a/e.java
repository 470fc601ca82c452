/*
 * Holds, in final fields, everything a full-screen ad layout is built from and hands each piece
 * out through a getter; nothing is checked, copied or changed after construction. The layout base
 * c reads its context, event manager, listener, viewability and touch trackers to build the
 * call-to-action button, and the overlay o takes only the context. The nested a pairs the
 * advertiser's page with the ad's token.
 */
package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * What a full-screen ad layout is built from: the context, the event manager, the host listener,
 * the media view, the viewability and touch trackers, the ad data and the optional overlays.
 */
public class e {
    private final Context context;
    private final com.facebook.ads.internal.s.c eventManager;
    private final com.facebook.ads.internal.view.a_2.a listener;
    private final View media;
    private final com.facebook.ads.internal.x.a viewability;
    private final com.facebook.ads.internal.util.w touches;
    private final a adData;
    /**
     * Null when the layout shows no plugin; k's placement method then adds nothing at the media's
     * bottom.
     */
    @Nullable
    private final com.facebook.ads.internal.view.adchoices.o plugin;
    /**
     * Null when there is no icon; k then leaves the media's top-right corner empty.
     */
    @Nullable
    private final View icon;
    private final int iconTopMargin;
    private final int mode;

    /**
     * Arguments are stored as given, in the same order as the getters a() to k(), so swapping two
     * same-typed arguments (the two Views media and icon, or the two ints) compiles but mixes them
     * up.
     */
    public e(Context context, com.facebook.ads.internal.s.c eventManager, com.facebook.ads.internal.view.a_2.a listener,
             View media, com.facebook.ads.internal.x.a viewability, com.facebook.ads.internal.util.w touches,
             a adData, @Nullable com.facebook.ads.internal.view.adchoices.o plugin,
             @Nullable View icon, int iconTopMargin, int mode) {
        this.context = context;
        this.eventManager = eventManager;
        this.listener = listener;
        this.media = media;
        this.viewability = viewability;
        this.touches = touches;
        this.adData = adData;
        this.plugin = plugin;
        this.icon = icon;
        this.iconTopMargin = iconTopMargin;
        this.mode = mode;
    }

    public Context a() {
        return context;
    }

    public com.facebook.ads.internal.s.c b() {
        return eventManager;
    }

    public com.facebook.ads.internal.view.a_2.a c() {
        return listener;
    }

    public View d() {
        return media;
    }

    public com.facebook.ads.internal.x.a e() {
        return viewability;
    }

    public com.facebook.ads.internal.util.w f() {
        return touches;
    }

    public a g() {
        return adData;
    }

    @Nullable
    public com.facebook.ads.internal.view.adchoices.o h() {
        return plugin;
    }

    @Nullable
    public View i() {
        return icon;
    }

    /**
     * Extra top margin of the icon, in pixels.
     */
    public int j() {
        return iconTopMargin;
    }

    /**
     * 1: the page shows its toolbar once opened; 2: no toolbar.
     */
    public int k() {
        return mode;
    }

    /**
     * The advertiser's page and the ad's token.
     */
    public static class a {
        private final com.facebook.ads.internal.adapters.b.o.a page;
        private final String token;

        public a(com.facebook.ads.internal.adapters.b.o.a page, String token) {
            this.page = page;
            this.token = token;
        }

        public com.facebook.ads.internal.adapters.b.o.a a() {
            return page;
        }

        public String c() {
            return token;
        }
    }
}
