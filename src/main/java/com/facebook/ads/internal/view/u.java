package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds the pages of a full-screen ad and knows whether one was opened.
 */
public class u extends FrameLayout {
    private boolean a;

    public u(Context context) {
        super(context);
    }

    /**
     * Closes the open page.
     */
    public void a() {
        a = false;
        removeAllViews();
    }

    /**
     * A page was opened.
     */
    public void b() {
        a = true;
    }

    /**
     * True while no page is open, so back belongs to the ad's host.
     */
    public boolean c() {
        return !a;
    }
}
