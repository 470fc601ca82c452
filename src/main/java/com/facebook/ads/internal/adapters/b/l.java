/*
 * A serializable value object for one slide of a full-screen carousel, made of three immutable
 * parts held in nested classes. The getter names do not follow the field letters: b() returns the
 * link and c() the media.
 */
package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;

/**
 * One full-screen ad: its texts, its media size and its call-to-action link.
 */
public class l implements Serializable {
    private final a a;
    private final b b;
    private final i c;

    public l(a texts, b media, i link) {
        this.a = texts;
        this.b = media;
        this.c = link;
    }

    /**
     * Returns the slide's texts.
     */
    public a a() {
        return a;
    }

    /**
     * The call-to-action link.
     */
    public i b() {
        return c;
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

        /**
         * Returns the title; c() returns the description.
         */
        public String b() {
            return a;
        }

        public String c() {
            return b;
        }
    }

    /**
     * Media width and height in pixels, and the image and video urls.
     */
    public static class b implements Serializable {
        private final int a;
        private final int b;
        /**
         * The image and video urls are not final, and the two-int constructor leaves both null.
         */
        private String c;
        private String d;

        public b(int width, int height) {
            this.a = width;
            this.b = height;
        }

        public b(int width, int height, String imageUrl, String videoUrl) {
            this(width, height);
            this.c = imageUrl;
            this.d = videoUrl;
        }

        public String f() {
            return c;
        }

        public String g() {
            return d;
        }

        /**
         * h() gives the width and i() the height.
         */
        public int h() {
            return a;
        }

        public int i() {
            return b;
        }
    }
}
