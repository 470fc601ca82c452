package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;

/**
 * The data of a single full-screen ad: its token, icon, texts, call to action and the page it
 * runs in.
 */
public class q implements Serializable {
    private final String a;
    private final a b;
    private final b c;
    private final i d;
    private final c e;
    private final a f;

    public q(String token, a icon, b texts, i callToAction, c page) {
        // The short form has no cover, so e() returns null.
        this(token, icon, null, texts, callToAction, page);
    }

    /**
     * cover is the ad's main image.
     */
    public q(String token, a icon, a cover, b texts, i callToAction, c page) {
        // Field f is the cover and field b is the icon; both have type a.
        this.f = cover;
        this.a = token;
        this.b = icon;
        this.c = texts;
        this.d = callToAction;
        this.e = page;
    }

    public String a() {
        return a;
    }

    /**
     * e() returns the cover and f() returns the icon, which is the reverse of what the field
     * letters suggest.
     */
    public a e() {
        return f;
    }

    public a f() {
        return b;
    }

    public b g() {
        return c;
    }

    public i h() {
        return d;
    }

    public c k() {
        return e;
    }

    /**
     * The ad's icon.
     */
    public static class a implements Serializable {
        private final String a;

        /**
         * Used for both the icon and the cover. The url is not checked.
         */
        public a(String url) {
            this.a = url;
        }

        public String b() {
            return a;
        }
    }

    /**
     * Title and body.
     */
    public static class b implements Serializable {
        private final String a;
        private final String b;
        private final String c;
        private final String d;
        private final com.facebook.ads.internal.adapters.b.e.a e;

        public b(String title, String body) {
            // Subtitle and footer stay null, and the template defaults to b.
            this(title, body, null, null, com.facebook.ads.internal.adapters.b.e.a.b);
        }

        public b(String title, String body, String subtitle, String footer,
                 com.facebook.ads.internal.adapters.b.e.a template) {
            this.a = title;
            this.b = body;
            this.c = subtitle;
            this.d = footer;
            this.e = template;
        }

        /**
         * Getter letters do not follow field order: c() returns the subtitle, d() the footer, a()
         * the title and b() the body.
         */
        public String c() {
            return c;
        }

        public String d() {
            return d;
        }

        /**
         * How the ad is laid out; a draws its icon as a circle.
         */
        public com.facebook.ads.internal.adapters.b.e.a e() {
            return e;
        }

        public String a() {
            return a;
        }

        public String b() {
            return b;
        }
    }

    /**
     * The page the ad runs in: the script that activates it once loaded.
     */
    public static class c implements Serializable {
        private final String a;

        /**
         * The script is held as given and is not checked.
         */
        public c(String activationScript) {
            this.a = activationScript;
        }

        public String c() {
            return a;
        }
    }
}
