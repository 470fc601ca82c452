package com.facebook.ads.internal.util.common;

public class AdDimensions {
    private final int a;
    private final int b;

    public AdDimensions(int width, int height) {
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
