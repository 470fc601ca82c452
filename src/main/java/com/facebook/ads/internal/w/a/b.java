package com.facebook.ads.internal.w.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * The executor that runs deferred work on the main thread.
 */
public class b {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static final Executor EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Commands are queued on the main looper in post order. They never run inline, even
            // when called from the main thread.
            HANDLER.post(command);
        }
    };

    public static Executor a() {
        return EXECUTOR;
    }
}
