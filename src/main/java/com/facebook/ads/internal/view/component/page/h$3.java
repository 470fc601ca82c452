package com.facebook.ads.internal.view.component.page;

import com.facebook.ads.internal.view.component.a.o;

/**
 * The overlay's listener: its call to action opens the page.
 */
class h$3 implements o.b {
    private final h a;
    private final com.facebook.ads.internal.a.i b;

    h$3(h page, com.facebook.ads.internal.a.i delegate) {
        this.a = page;
        this.b = delegate;
    }

    @Override
    public void a() {
        h.access$7000(a, b);
    }
}
