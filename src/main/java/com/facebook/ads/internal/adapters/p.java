package com.facebook.ads.internal.adapters;

/**
 * Native ad adapter types.
 */
public class p {
    /**
     * How a native ad can be hidden or reported: a in its own layout, b through a dialog, c not
     * at all (no layout).
     */
    public enum b {
        /**
         * Declaration order sets ordinal(); keep it when adding a constant.
         */
        a, b, c
    }
}
