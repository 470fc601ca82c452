package com.facebook.ads.internal.view.i.b;

/**
 * Events an ad's views send to their host by name.
 */
public enum aa {
    /**
     * The ad was clicked.
     */
    e("com.facebook.ads.interstitial.clicked"),
    /**
     * The ad asks to be closed.
     */
    f("com.facebook.ads.interstitial.close");

    /**
     * Hosts match on this string, so renaming the constant does not change the event.
     */
    private final String name;

    aa(String name) {
        this.name = name;
    }

    public String a() {
        return name;
    }
}
