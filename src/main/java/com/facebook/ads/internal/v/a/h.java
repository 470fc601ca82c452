/*
 * Runs one request per task on a background thread through the client, then hands the result or
 * the failure to the listener on the main thread. Calling a(l) submits the task to a shared
 * executor. There, doInBackground delegates to a(l...), which stores any exception and cancels the
 * task. Android then calls onCancelled instead of onPostExecute, and onCancelled reports the
 * stored error.
 */
package com.facebook.ads.internal.v.a;

import android.os.AsyncTask;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.ThreadBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class h extends AsyncTask<l, Void, n> implements c {
    /**
     * Shared by all instances. With one core and one maximum thread and an unbounded queue, tasks
     * run one at a time in submission order.
     */
    private static Executor executor;
    private a client;
    /**
     * Set on the background thread and read in onCancelled on the main thread.
     */
    private Exception error;
    private b listener;

    // The executor is only set up when SafeDK reports the SDK as enabled.
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/v/a/h;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/v/a/h;-><clinit>()V");
            safedk_h_clinit_be9855963a231a2fc66a5b1edc74a791();
            instance.stopMeasure("Lcom/facebook/ads/internal/v/a/h;-><clinit>()V");
        }
    }

    public h(a client, b listener) {
        this.client = client;
        this.listener = listener;
    }

    static void safedk_h_clinit_be9855963a231a2fc66a5b1edc74a791() {
        executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    }

    protected n a(l... request) {
        n httpResponse = null;
        try {
            // Only request[0] is used and extra elements are ignored. A null or empty array throws
            // here, is caught below, and reaches the listener as an error.
            if (request == null || request.length <= 0) {
                throw new IllegalArgumentException("DoHttpRequestTask takes exactly one argument of type HttpRequest");
            }
            l req = request[0];
            httpResponse = this.client.a(req);
        } catch (Exception e) {
            this.error = e;
            // Cancelling makes AsyncTask call onCancelled rather than onPostExecute, so the
            // listener gets the stored error instead of a null response.
            cancel(true);
        }
        return httpResponse;
    }

    @Override
    public void a(l request) {
        // If the static block skipped setting up the executor, it is still null here.
        safedk_asynctask_h_asyncTaskExecuteOnExecutor_95b012f38bf011e09c3bc5333ee6a876(executor, new l[]{request});
    }

    private AsyncTask safedk_asynctask_h_asyncTaskExecuteOnExecutor_95b012f38bf011e09c3bc5333ee6a876(Executor executor, Object[] params) {
        Logger.d("FacebookAudienceNetworkThread|SafeDK: Partial-Thread> Lcom/facebook/ads/internal/v/a/h;->safedk_asynctask_h_asyncTaskExecuteOnExecutor_95b012f38bf011e09c3bc5333ee6a876(Ljava/util/concurrent/Executor;[Ljava/lang/Object;)Landroid/os/AsyncTask;");
        ThreadBridge.sendThreadReport("com.facebook.ads");
        // As with any AsyncTask, this throws IllegalStateException if this instance was already
        // executed.
        return super.executeOnExecutor(executor, (l[]) params);
    }

    protected void a(n response) {
        this.listener.a(response);
    }

    @Override
    protected n doInBackground(l... requests) {
        return a(requests);
    }

    @Override
    protected void onCancelled() {
        this.listener.a(this.error);
    }

    @Override
    protected void onPostExecute(n response) {
        a(response);
    }
}
