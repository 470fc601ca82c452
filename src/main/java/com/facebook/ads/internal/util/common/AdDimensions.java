/*
 * An immutable width and height pair; the constructor stores both without checking range or sign.
 */
package com.facebook.ads.internal.util.common;

public class AdDimensions {
    private final int width;
    private final int height;

    public AdDimensions(int width, int height) {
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
