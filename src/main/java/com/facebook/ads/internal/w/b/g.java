package com.facebook.ads.internal.w.b;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs an action later, on the given executor, if its condition still holds then.
 */
public class g {
    public static void a(final Callable<Boolean> condition, final Callable<Boolean> action, Executor executor) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The condition is checked when the task runs, not when it is scheduled.
                    // Exceptions from either callable are logged and swallowed, and the action's
                    // result is ignored.
                    if (condition.call()) {
                        action.call();
                    }
                } catch (Exception e) {
                    Log.e(String.valueOf(g.class), "Error running deferred action", e);
                }
            }
        });
    }
}
