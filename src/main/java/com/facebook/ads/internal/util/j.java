package com.facebook.ads.internal.util;

import android.view.View;

/**
 * The role of a view in an ad, kept as its tag.
 */
public enum j {
    /**
     * The ad's main image or media.
     */
    n;

    public static void a(View view, j role) {
        if (view != null) {
            // Replaces any tag the view had; a null view is ignored.
            view.setTag(role);
        }
    }
}
