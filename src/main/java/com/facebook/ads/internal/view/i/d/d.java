package com.facebook.ads.internal.view.i.d;

/**
 * Player state: a idle, b preparing, c prepared, d playing, e paused, g playback completed,
 * h error.
 */
public enum d {
    /**
     * The initial state, and the state after c() releases the player.
     */
    a,
    b,
    c,
    d,
    e,
    g,
    h
}
