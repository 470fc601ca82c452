package com.facebook.ads.internal.protocol;

/**
 * Ad sizes in dp; INTERSTITIAL fills the screen and has no fixed size.
 */
public enum AdSizeType {
    INTERSTITIAL(0, 0),
    BANNER_HEIGHT_50(-1, 50),
    RECTANGLE_HEIGHT_250(-1, 250);

    private final int a;
    private final int b;

    AdSizeType(int width, int height) {
        this.a = width;
        this.b = height;
    }

    public int getWidth() {
        return a;
    }

    public int getHeight() {
        return b;
    }
}
