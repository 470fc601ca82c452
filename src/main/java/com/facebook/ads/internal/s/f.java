package com.facebook.ads.internal.s;

/**
 * Priority of an ad event; an action URI names it by ordinal.
 */
public enum f {
    /**
     * Keep this order; an action URI names each value by its ordinal.
     */
    a,
    b
}
