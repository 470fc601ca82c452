package com.facebook.ads.internal.adapters.b;

import java.io.Serializable;

/**
 * Colour scheme of an ad's views. Each getter takes the palette flag: false gives the light
 * palette, true the alternate (dark) one.
 */
public class h implements Serializable {
    /**
     * Each array needs at least six entries, or a getter throws ArrayIndexOutOfBoundsException.
     * The arrays are kept as given, not copied.
     */
    private final int[] a;
    private final int[] b;

    /**
     * Each array holds, in order: subtitle, description, title, background, button fill and button
     * text colour.
     */
    public h(int[] light, int[] dark) {
        this.a = light;
        this.b = dark;
    }

    private int g(boolean alt, int index) {
        // alt picks the dark array; index is the colour's slot in the order the constructor
        // describes.
        return (alt ? b : a)[index];
    }

    public int a(boolean alt) {
        return g(alt, 0);
    }

    public int b(boolean alt) {
        return g(alt, 1);
    }

    public int c(boolean alt) {
        return g(alt, 2);
    }

    public int d(boolean alt) {
        return g(alt, 3);
    }

    public int e(boolean alt) {
        return g(alt, 4);
    }

    public int f(boolean alt) {
        return g(alt, 5);
    }
}
