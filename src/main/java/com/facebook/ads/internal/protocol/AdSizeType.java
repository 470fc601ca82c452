package com.facebook.ads.internal.protocol;

/**
 * Ad sizes in dp; INTERSTITIAL fills the screen and has no fixed size.
 */
public enum AdSizeType {
    /**
     * Only heights are fixed; no constant here has a positive width.
     */
    INTERSTITIAL(0, 0),
    BANNER_HEIGHT_50(-1, 50),
    RECTANGLE_HEIGHT_250(-1, 250);

    private final int width;
    private final int height;

    AdSizeType(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
