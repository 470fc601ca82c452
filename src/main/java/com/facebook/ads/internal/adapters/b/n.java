package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;

/**
 * Settings of a playable ad: its markup, the skip countdown and the pill shown on the intro card.
 */
public class n implements Serializable {
    private final String a;
    private final String b;
    private final String c;
    private final String d;
    private final String e;
    private final int f;
    private final int g;
    private final boolean h;

    public n(String preferredMarkupUrl, String defaultMarkupUrl, String pillIconUrl, String pillText,
             String countdownMessage, int countdownSeconds, int webViewTimeoutMillis, boolean delayedRestart) {
        this.a = preferredMarkupUrl;
        // Fields b and c are stored crosswise to the argument order. c holds the default markup
        // URL and b holds the pill icon URL; the getters follow the fields, not the arguments.
        this.c = defaultMarkupUrl;
        this.b = pillIconUrl;
        this.d = pillText;
        this.e = countdownMessage;
        // The countdown is in seconds but the web view timeout is in milliseconds.
        this.f = countdownSeconds;
        this.g = webViewTimeoutMillis;
        this.h = delayedRestart;
    }

    public String getPreferredMarkupUrl() {
        return a;
    }

    public String getDefaultMarkupUrl() {
        return c;
    }

    /**
     * The pill's icon URL.
     */
    public String b() {
        return b;
    }

    /**
     * The pill's text.
     */
    public String d() {
        return d;
    }

    /**
     * The countdown toast; every "[secs]" in it stands for the seconds left.
     */
    public String getCountdownMessage() {
        return e;
    }

    public int getCountdownSeconds() {
        return f;
    }

    public int getWebViewTimeoutMillis() {
        return g;
    }

    public boolean isDelayedRestart() {
        return h;
    }
}
