package com.safedk.android.internal.partials;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * Reports the ad library's background work, then starts it.
 */
public class FacebookAudienceNetworkThreadBridge {

    public static void executorExecute(Executor e, Runnable r) {
        ThreadBridge.sendThreadReport("com.facebook.ads");
        e.execute(r);
    }

    public static AsyncTask asyncTaskExecuteOnExecutor(AsyncTask task, Executor ex, Object[] params) {
        ThreadBridge.sendThreadReport("com.facebook.ads");
        return task.executeOnExecutor(ex, params);
    }
}
