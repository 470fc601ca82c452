package com.facebook.ads.internal.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.component.a.l;

/**
 * Holds the pages of a full-screen ad and knows whether one was opened. An upward swipe on the
 * current page, while its overlay still shows, opens that page.
 */
public class u extends FrameLayout {
    private boolean pageOpen;
    // Where the touch went down.
    private float downX;
    private float downY;

    public u(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // super runs first, so the children get every event and this check never consumes one. The
        // return value is theirs.
        boolean handled = super.dispatchTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && getChildCount() > 0) {
            // Only the topmost child, the last one added, counts as the current page.
            View page = getChildAt(getChildCount() - 1);
            // Positive when the finger moved up, since y grows downward.
            float up = downY - event.getY();
            // The swipe must pass the touch slop and be more vertical than horizontal. With a slop
            // of 24 px, 40 up and 30 sideways opens the page, while 30 up and 40 sideways does
            // not.
            if (page instanceof l && !((l) page).d() && up > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && up > Math.abs(event.getX() - downX)) {
                ((l) page).a();
            }
        }
        return handled;
    }

    /**
     * Closes the open page.
     */
    public void a() {
        // Clears the flag together with the pages, so c() is true again.
        pageOpen = false;
        removeAllViews();
    }

    /**
     * A page was opened.
     */
    public void b() {
        pageOpen = true;
    }

    /**
     * True while no page is open, so back belongs to the ad's host.
     */
    public boolean c() {
        return !pageOpen;
    }
}
