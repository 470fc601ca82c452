package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;
import java.util.List;

/**
 * The data of a full-screen carousel ad, handed to its screen as the intent extra
 * "ad_data_bundle": the ad's token, the impression settings and one entry per slide.
 */
public class k implements Serializable {
    private final String a;
    private final int b;
    private final int c;
    /**
     * The whole object goes through the intent as an extra, so every field and every slide must
     * stay Serializable.
     */
    private final List<l> d;

    /**
     * viewableMs and checkIntervalMs set the impression tracker (x.a a(int) and b(int)).
     */
    public k(String token, int viewableMs, int checkIntervalMs, List<l> slides) {
        // Getter names do not follow argument order: f() returns viewableMs and g() returns
        // checkIntervalMs.
        this.a = token;
        this.b = viewableMs;
        this.c = checkIntervalMs;
        this.d = slides;
    }

    public String c() {
        return a;
    }

    public List<l> d() {
        return d;
    }

    public int f() {
        return b;
    }

    public int g() {
        return c;
    }
}
