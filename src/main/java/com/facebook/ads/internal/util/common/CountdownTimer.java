package com.facebook.ads.internal.util.common;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts whole seconds down on the main thread. start() after the end counts again from the full
 * time; start() after pause() goes on from where it stopped.
 */
public class CountdownTimer {

    public interface Listener {
        /**
         * The countdown has reached 0.
         */
        void onAssetsLoaded();

        /**
         * One second has passed; the argument is the number of seconds left.
         */
        void onProgress(int remaining);
    }

    /**
     * Ticks and all listener calls run on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int seconds;
    private final Listener listener;
    private int remaining;
    private boolean running;
    private boolean finished;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrement before reporting: starting from 3 gives onProgress 2, 1, 0, then
            // onAssetsLoaded.
            remaining--;
            listener.onProgress(remaining);
            if (remaining > 0) {
                // Re-posts the same runnable, so removing it in pause() stops the chain.
                handler.postDelayed(this, 1000);
            } else {
                end();
            }
        }
    };

    public CountdownTimer(int seconds, Listener listener) {
        this.seconds = seconds;
        this.remaining = seconds;
        this.listener = listener;
    }

    public void start() {
        // A second start() would post another tick and count twice as fast.
        if (running) {
            return;
        }
        // A finished timer starts again from the full count; a paused one keeps its remaining
        // seconds.
        if (finished) {
            finished = false;
            remaining = seconds;
        }
        running = true;
        // Zero or negative seconds end at once, inside start(), without any onProgress.
        if (remaining <= 0) {
            end();
            return;
        }
        handler.postDelayed(tick, 1000);
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void end() {
        running = false;
        finished = true;
        listener.onAssetsLoaded();
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRunning() {
        return running;
    }

    public int getRemaining() {
        return remaining;
    }
}
