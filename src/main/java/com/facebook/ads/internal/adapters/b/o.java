/*
 * A serializable description of a playable ad, built once and then read through getters. The
 * constructor wraps the given playable settings in the nested c holder, so callers read them back
 * as f().j(). The nested a holds a page name and image url, and b holds a title and body.
 */
package com.facebook.ads.internal.adapters.b;

import com.facebook.ads.internal.adapters.model.AdDisplaySettings;

import java.io.Serializable;

/**
 * A playable ad: the page behind it, its texts and CTA, how it is drawn and its playable settings.
 */
public class o implements Serializable {
    private final String a;
    private final a b;
    private final b c;
    private final i d;
    private final AdDisplaySettings e;
    private final c f;
    private final String g;

    /**
     * The argument order does not match the field letters: the page goes to b, the texts to c, and
     * the playable config is wrapped before it is stored.
     */
    public o(String clientToken, a page, b texts, i callToAction, AdDisplaySettings displaySettings,
             n playableConfig, String requestId) {
        this.a = clientToken;
        this.b = page;
        this.c = texts;
        this.d = callToAction;
        this.e = displaySettings;
        // A new wrapper is made for each ad; c's constructor is package-private, so only code in
        // this package can create one.
        this.f = new c(playableConfig);
        this.g = requestId;
    }

    public String getClientToken() {
        return a;
    }

    /**
     * The page that runs the ad.
     */
    public a b() {
        return b;
    }

    public b c() {
        return c;
    }

    public i getCallToAction() {
        return d;
    }

    public AdDisplaySettings e() {
        return e;
    }

    public c f() {
        return f;
    }

    public String getRequestId() {
        return g;
    }

    public static class a implements Serializable {
        private final String a;
        private final String b;

        public a(String name, String imageUrl) {
            this.a = name;
            this.b = imageUrl;
        }

        public String a() {
            return a;
        }

        public String b() {
            return b;
        }
    }

    /**
     * Title and body.
     */
    public static class b implements Serializable {
        private final String a;
        private final String b;

        public b(String title, String body) {
            this.a = title;
            this.b = body;
        }

        public String a() {
            return a;
        }

        public String b() {
            return b;
        }
    }

    /**
     * Holds the playable settings; j() returns the config given to o's constructor.
     */
    public static class c implements Serializable {
        private final n a;

        c(n playableConfig) {
            this.a = playableConfig;
        }

        public n j() {
            return a;
        }
    }
}
