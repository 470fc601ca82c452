/*
 * Holds the colour settings used to draw an ad. Serializing it only works if the h it holds is
 * serializable too.
 */
package com.facebook.ads.internal.adapters.model;

import com.facebook.ads.internal.adapters.b.h;

import java.io.Serializable;

/**
 * How an ad's views are drawn.
 */
public class AdDisplaySettings implements Serializable {
    private final h a;

    public AdDisplaySettings(h colors) {
        this.a = colors;
    }

    public h getColors() {
        return a;
    }
}
