/*
 * Base for listeners that take c (playback completed) events; a() names that class.
 */
package com.facebook.ads.internal.view.i.b;

/**
 * Listener for c events.
 */
public abstract class d extends com.facebook.ads.internal.o.f<c> {
    @Override
    public final Class<c> a() {
        return c.class;
    }
}
