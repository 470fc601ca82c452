package com.facebook.ads.internal.adapters.b;

/**
 * Ad kinds of the full-screen header.
 */
public class e {
    /**
     * The header shows a different description icon for a.
     */
    public enum a {
        /**
         * A text block built without a template gets b.
         */
        a, b
    }
}
