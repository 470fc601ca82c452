/*
 * Base for listeners that take k (started) events; a() names that class.
 */
package com.facebook.ads.internal.view.i.b;

/**
 * Listener for k events.
 */
public abstract class l extends com.facebook.ads.internal.o.f<k> {
    @Override
    public final Class<k> a() {
        return k.class;
    }
}
