package com.facebook.ads.internal.view.component.page;

import com.facebook.ads.internal.view.i_2;
import com.facebook.ads.internal.view.u;

import java.lang.ref.WeakReference;

/**
 * The page's toolbar listener: close goes back to the page container.
 */
class h$1 implements i_2.b {
    private final h a;

    h$1(h page) {
        this.a = page;
    }

    @Override
    public void a() {
        WeakReference<u> parent = h.access$6900(a);
        if (parent != null && parent.get() != null) {
            parent.get().a();
        }
    }
}
