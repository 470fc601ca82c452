/*
 * Base for listeners that take m (prepared) events; a() names that class.
 */
package com.facebook.ads.internal.view.i.b;

/**
 * Listener for m events.
 */
public abstract class n extends com.facebook.ads.internal.o.f<m> {
    @Override
    public final Class<m> a() {
        return m.class;
    }
}
