/*
 * Base for listeners that take i (paused) events; a() names that class.
 */
package com.facebook.ads.internal.view.i.b;

/**
 * Listener for i events.
 */
public abstract class j extends com.facebook.ads.internal.o.f<i> {
    @Override
    public final Class<i> a() {
        return i.class;
    }
}
