package com.facebook.ads.internal.f;

import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * One option of the hide/report flow: its key, its label, its sub-options and its parent.
 */
public class c {
    private final String key;
    private final String label;
    private final List<c> children = new ArrayList<>();
    @Nullable
    private c parent;

    public c(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /**
     * Adds a sub-option and returns this option.
     */
    c a(c child) {
        // The child records this option as its parent; a root option keeps a null parent.
        child.parent = this;
        children.add(child);
        return this;
    }

    public String a() {
        return key;
    }

    public String b() {
        return label;
    }

    /**
     * The live list, not a copy, so changes to it show in the tree.
     */
    public List<c> d() {
        return children;
    }

    @Nullable
    public c e() {
        return parent;
    }
}
