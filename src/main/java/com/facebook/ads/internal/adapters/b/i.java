package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;

/**
 * An ad link: the action URL and the call-to-action text shown for it.
 */
public class i implements Serializable {
    private final String a;
    private final String b;

    /**
     * Neither value is checked, so either may be null.
     */
    public i(String url, String text) {
        this.a = url;
        this.b = text;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }
}
