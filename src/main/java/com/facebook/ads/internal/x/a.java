package com.facebook.ads.internal.x;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.util.Map;

/**
 * Watches how much of a view is on screen. Once the view has stayed at least the given percentage
 * visible for the set time, the listener hears of the impression, once. The data gathered goes
 * along with the ad's events through a(Map).
 */
public class a {
    private final View a;
    private final int b;
    private final a_2 c;
    private final Handler d = new Handler(Looper.getMainLooper());
    private int e = 0;
    private int f = 250;
    private long g = -1;
    private int i;
    private boolean j;
    private boolean k;

    private final Runnable l = new Runnable() {
        @Override
        public void run() {
            d();
        }
    };

    /**
     * Checking starts at once, on the main thread.
     */
    public a(View view, int minVisiblePercent, a_2 listener) {
        this.a = view;
        this.b = minVisiblePercent;
        this.c = listener;
        d.post(l);
    }

    /**
     * How long, in ms, the view must stay visible before the impression counts.
     */
    public void a(int minViewableMs) {
        this.e = minViewableMs;
    }

    /**
     * How often, in ms, the view is checked. Values below 1 keep the previous interval.
     */
    public void b(int intervalMs) {
        if (intervalMs > 0) {
            this.f = intervalMs;
        }
    }

    /**
     * Adds the viewability data: the visible percentage at the last check, the time the view has
     * been visible in a row, and whether the impression has counted.
     */
    public void a(Map<String, String> out) {
        out.put("vp", String.valueOf(i));
        out.put("vt", String.valueOf(g < 0 ? 0 : SystemClock.elapsedRealtime() - g));
        out.put("vw", j ? "1" : "0");
    }

    /**
     * Stops checking. No impression is reported afterwards.
     */
    public void c() {
        k = true;
        d.removeCallbacks(l);
    }

    private void d() {
        if (k || j) {
            return;
        }
        i = a(a);
        long now = SystemClock.elapsedRealtime();
        if (i >= b && i > 0) {
            if (g < 0) {
                g = now;
            }
            if (now - g >= e) {
                j = true;
                if (c != null) {
                    c.a();
                }
                return;
            }
        } else {
            // Visibility was lost: the time must be reached again in one run.
            g = -1;
        }
        d.postDelayed(l, f);
    }

    /**
     * Percentage of the view's area that is on screen, 0 when it is not shown.
     */
    static int a(View view) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return 0;
        }
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) {
            return 0;
        }
        return (int) (100L * visible.width() * visible.height() / ((long) view.getWidth() * view.getHeight()));
    }

    /**
     * Hears of the impression once the view has been viewable long enough.
     */
    public abstract static class a_2 {
        public abstract void a();
    }
}
