package com.facebook.ads.internal.view.i.b;

/**
 * Video event: the call to action was clicked.
 */
public class b extends com.facebook.ads.internal.o.d {
    /**
     * This constructor does not keep the uri argument.
     */
    public b(android.net.Uri uri) {
    }
}
