package com.facebook.ads.internal.imaging;

import android.graphics.Bitmap;

/**
 * A bitmap filter; returns a new bitmap and leaves the source as it is.
 */
public interface a {
    /**
     * The caller owns the result; the source stays valid and unchanged.
     */
    Bitmap a(Bitmap source, int radius);
}
