package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A page of a full-screen ad that a page container (view.u) shows.
 */
public abstract class l extends FrameLayout {
    /**
     * There is only a plain-context constructor, so pages are built in code rather than inflated.
     */
    public l(Context context) {
        super(context);
    }

    /**
     * Opens the page now.
     */
    public abstract void a();

    /**
     * A touch on the page.
     */
    public abstract void a(MotionEvent event);

    /**
     * Hides the page's title bar.
     */
    public abstract void b();

    /**
     * Back was pressed; true when the page handled it.
     */
    public abstract boolean c();

    /**
     * True once the page is open.
     */
    public abstract boolean d();

    public abstract void e();

    public abstract void f();

    public abstract void g();
}
