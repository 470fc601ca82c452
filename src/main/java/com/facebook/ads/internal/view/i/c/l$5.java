package com.facebook.ads.internal.view.i.c;

import com.facebook.ads.internal.view.i.d.d;

/**
 * Switch map of l$4: the states a tap starts playback from are 1 to 4, playing is 5.
 */
class l$5 {
    static final int[] a = new int[d.values().length];

    static {
        a[d.a.ordinal()] = 1;
        a[d.c.ordinal()] = 2;
        a[d.e.ordinal()] = 3;
        a[d.g.ordinal()] = 4;
        a[d.d.ordinal()] = 5;
    }
}
