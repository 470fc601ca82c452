package com.facebook.ads.internal.t;

import android.text.TextUtils;

import java.util.Map;

/**
 * A native ad as its templates show it: its text fields by name.
 */
public class e {
    private final Map<String, String> a;
    private boolean b = true;

    public e(Map<String, String> fields) {
        this.a = fields;
    }

    public String a(String key) {
        return a.get(key);
    }

    /**
     * True when the ad has a call to action to show.
     */
    public boolean h() {
        return !TextUtils.isEmpty(a("call_to_action"));
    }

    /**
     * The body text.
     */
    public String l() {
        return a("body");
    }

    /**
     * The template showing the ad is gone: the ad's views are no longer registered.
     */
    public void z() {
        b = false;
    }
}
