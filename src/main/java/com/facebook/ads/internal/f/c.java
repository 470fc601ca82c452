package com.facebook.ads.internal.f;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of the hide/report flow: its key, its label, its sub-options and its parent.
 */
public class c {
    private final String a;
    private final String b;
    private final List<c> d = new ArrayList<>();
    @Nullable
    private c e;

    public c(String key, String label) {
        this.a = key;
        this.b = label;
    }

    /**
     * Adds a sub-option and returns this option.
     */
    c a(c child) {
        child.e = this;
        d.add(child);
        return this;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public List<c> d() {
        return d;
    }

    @Nullable
    public c e() {
        return e;
    }
}
