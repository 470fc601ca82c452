package com.facebook.ads.internal.view.e.a;

import com.facebook.ads.internal.adapters.b.l;

/**
 * One slide of a carousel: its place in the list and its ad.
 */
public class b {
    /**
     * index is zero-based; the adapter shows index + 1 over count, so the first of five reads
     * "1/5".
     */
    private final int index;
    private final int count;
    private final l ad;

    public b(int index, int count, l ad) {
        this.index = index;
        this.count = count;
        this.ad = ad;
    }

    public int a() {
        return index;
    }

    public int b() {
        return count;
    }

    public l c() {
        return ad;
    }
}
