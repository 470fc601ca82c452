/*
 * Logs a thread report for the ad library, then hands the work to the given executor unchanged.
 * The report runs on the calling thread, so the logged thread name is the caller's.
 */
package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Reports the ad library's background work, then starts it.
 */
public class FacebookAudienceNetworkThreadBridge {

    public static void executorExecute(Executor executor, Runnable command) {
        ThreadBridge.sendThreadReport("com.facebook.ads");
        executor.execute(command);
    }

    public static AsyncTask asyncTaskExecuteOnExecutor(AsyncTask task, Executor executor, Object[] params) {
        ThreadBridge.sendThreadReport("com.facebook.ads");
        return task.executeOnExecutor(executor, params);
    }
}
