package com.facebook.ads.internal.w.c;

/**
 * The library's icons (b padlock, e and i AdChoices, f close, g sound on, h muted, ...). Each is a
 * placeholder: a solid circle in its own colour, drawn by c.
 */
public enum b {
    /**
     * Order matters: c derives each icon's hue from its position in this list.
     */
    b, e, f, g, h, i, j, k, n, p, q, r, s, t
}
