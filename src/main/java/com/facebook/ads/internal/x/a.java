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
    private final View view;
    private final int minVisiblePercent;
    private final a_2 listener;
    /**
     * Checks always run on the main looper, where the view's state may be read.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int minViewableMs = 0;
    private int intervalMs = 250;
    /**
     * -1 means the view was not visible at the last check. Otherwise it holds the elapsedRealtime
     * at which the current visible run began.
     */
    private long visibleSince = -1;
    private int visiblePercent;
    private boolean impressionCounted;
    private boolean stopped;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            d();
        }
    };

    /**
     * Checking starts at once, on the main thread.
     */
    public a(View view, int minVisiblePercent, a_2 listener) {
        this.view = view;
        this.minVisiblePercent = minVisiblePercent;
        this.listener = listener;
        // The first check is posted, not run. Setters called on the main thread right after
        // construction therefore apply to it.
        handler.post(check);
    }

    /**
     * How long, in ms, the view must stay visible before the impression counts.
     */
    public void a(int minViewableMs) {
        this.minViewableMs = minViewableMs;
    }

    /**
     * How often, in ms, the view is checked. Values below 1 keep the previous interval.
     */
    public void b(int intervalMs) {
        if (intervalMs > 0) {
            this.intervalMs = intervalMs;
        }
    }

    /**
     * Adds the viewability data: the visible percentage at the last check, the time the view has
     * been visible in a row, and whether the impression has counted.
     */
    public void a(Map<String, String> out) {
        out.put("vp", String.valueOf(visiblePercent));
        // vt is 0 unless the view was visible at the last check.
        out.put("vt", String.valueOf(visibleSince < 0 ? 0 : SystemClock.elapsedRealtime() - visibleSince));
        out.put("vw", impressionCounted ? "1" : "0");
    }

    /**
     * Stops checking. No impression is reported afterwards.
     */
    public void c() {
        stopped = true;
        handler.removeCallbacks(check);
    }

    private void d() {
        if (stopped || impressionCounted) {
            return;
        }
        visiblePercent = a(view);
        long now = SystemClock.elapsedRealtime();
        // The > 0 test keeps a 0% minimum from counting a view that is off screen.
        if (visiblePercent >= minVisiblePercent && visiblePercent > 0) {
            if (visibleSince < 0) {
                visibleSince = now;
            }
            // With the default 0 ms, the first visible check counts. With 1000 ms and a 250 ms
            // interval, the fifth visible check in a row counts.
            if (now - visibleSince >= minViewableMs) {
                impressionCounted = true;
                if (listener != null) {
                    listener.a();
                }
                // No further check is posted, so the impression is reported at most once.
                return;
            }
        } else {
            // Visibility was lost: the time must be reached again in one run.
            visibleSince = -1;
        }
        handler.postDelayed(check, intervalMs);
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
        // Computed in long so the 100 × area product cannot overflow. For example, 1080×960
        // visible of a 1080×1920 view gives 50.
        return (int) (100L * visible.width() * visible.height() / ((long) view.getWidth() * view.getHeight()));
    }

    /**
     * Hears of the impression once the view has been viewable long enough.
     */
    public abstract static class a_2 {
        public abstract void a();
    }
}
