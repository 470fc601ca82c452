package com.facebook.ads.internal.t;

/**
 * Native template types with their heights in dp: a and b with a 180 dp media view (a also with a
 * header), c an action row with body text, d and e horizontal banners.
 */
public enum k {
    /**
     * Heights are in dp; they need the display density to become pixels.
     */
    a(400), b(300), c(120), d(50), e(100);

    private final int height;

    k(int height) {
        this.height = height;
    }

    public int b() {
        return height;
    }
}
