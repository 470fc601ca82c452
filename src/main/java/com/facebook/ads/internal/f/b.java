package com.facebook.ads.internal.f;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the choices made in the hide/report flow, to be sent when the flow ends.
 */
public class b {
    /**
     * The stage of the flow: a hide, b report, c other.
     */
    public enum a {
        a, b, c
    }

    @Nullable
    private a a;
    private int b = -1;
    @Nullable
    private String c;
    private boolean d;
    private boolean e;

    /**
     * Clears the stage and the chosen option.
     */
    public void a() {
        a = null;
        b = -1;
        c = null;
    }

    public void a(a stage) {
        this.a = stage;
    }

    public void a(a stage, int step) {
        this.a = stage;
        this.b = step;
    }

    public void a(String optionKey) {
        this.c = optionKey;
    }

    /**
     * The preferences link was opened.
     */
    public void b() {
        d = true;
    }

    /**
     * The "learn more" link was opened.
     */
    public void c() {
        e = true;
    }

    public Map<String, String> d() {
        Map<String, String> data = new HashMap<>();
        if (a != null) {
            data.put("stage", a.name());
        }
        if (b >= 0) {
            data.put("step", String.valueOf(b));
        }
        if (c != null) {
            data.put("option", c);
        }
        if (d) {
            data.put("manage_clicked", "true");
        }
        if (e) {
            data.put("learn_more_clicked", "true");
        }
        return data;
    }

    /**
     * True when there is something to send.
     */
    public boolean e() {
        return c != null || d || e;
    }

    public void f() {
        a();
        d = false;
        e = false;
    }
}
