package com.facebook.ads.internal.view.i.d;

/**
 * Receives a player's state changes, and its position and duration after a seek.
 */
public interface e {
    void a(d state);

    /**
     * Called after each completed seek, with both values in milliseconds.
     */
    void a(int position, int duration);
}
