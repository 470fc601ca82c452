package com.facebook.ads.internal.o;

/**
 * Base of every event published on an event bus (e).
 */
public abstract class d {
}
