package com.facebook.ads.internal.o;

/**
 * Event listener: a() names the event class it wants, a(T) receives each published event of that
 * class.
 */
public abstract class f<T extends d> {
    /**
     * Must be constant, because the bus subscribes and unsubscribes under this class.
     */
    public abstract Class<T> a();

    public abstract void a(T event);
}
