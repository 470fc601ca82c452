/*
 * Base for listeners that take o (progress) events; a() names that class.
 */
package com.facebook.ads.internal.view.i.b;

/**
 * Listener for o events.
 */
public abstract class p extends com.facebook.ads.internal.o.f<o> {
    @Override
    public final Class<o> a() {
        return o.class;
    }
}
