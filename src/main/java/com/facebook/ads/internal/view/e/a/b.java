package com.facebook.ads.internal.view.e.a;

import com.facebook.ads.internal.adapters.b.l;

/**
 * One slide of a carousel: its place in the list and its ad.
 */
public class b {
    private final int a;
    private final int b;
    private final l c;

    public b(int index, int count, l ad) {
        this.a = index;
        this.b = count;
        this.c = ad;
    }

    public int a() {
        return a;
    }

    public int b() {
        return b;
    }

    public l c() {
        return c;
    }
}
