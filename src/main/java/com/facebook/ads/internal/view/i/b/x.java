/*
 * Base for listeners that take w (volume) events; a() names that class.
 */
package com.facebook.ads.internal.view.i.b;

/**
 * Listener for w events.
 */
public abstract class x extends com.facebook.ads.internal.o.f<w> {
    @Override
    public final Class<w> a() {
        return w.class;
    }
}
