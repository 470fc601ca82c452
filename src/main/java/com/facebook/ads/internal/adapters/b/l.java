package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;

/**
 * One full-screen ad: its texts and its media size.
 */
public class l implements Serializable {
    private final a a;
    private final b b;

    public l(a texts, b media) {
        this.a = texts;
        this.b = media;
    }

    public a a() {
        return a;
    }

    public b c() {
        return b;
    }

    /**
     * Title and description.
     */
    public static class a implements Serializable {
        private final String a;
        private final String b;

        public a(String title, String description) {
            this.a = title;
            this.b = description;
        }

        public String b() {
            return a;
        }

        public String c() {
            return b;
        }
    }

    /**
     * Media width and height in pixels.
     */
    public static class b implements Serializable {
        private final int a;
        private final int b;

        public b(int width, int height) {
            this.a = width;
            this.b = height;
        }

        public int h() {
            return a;
        }

        public int i() {
            return b;
        }
    }
}
