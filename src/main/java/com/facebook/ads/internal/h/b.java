/*
 * Queues per-url cache tasks and later runs them as one batch whose results are folded into a
 * single success or failure callback. Tasks are added through a(String), a(String, int, int) and
 * b(String), and nothing runs until a(listener) is called. That call hands a copy of the queue to
 * a single-thread batch executor, which fans each task out to a shared five-thread pool, waits on
 * every result and posts the outcome through a Handler. The two static executors are shared by all
 * instances and are only created when the SDK check in the static initializer passes; otherwise
 * both stay null. c and d read from the caches directly without using the queue.
 */
package com.facebook.ads.internal.h;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class b {
    private static final String TAG = b.class.getSimpleName();
    /**
     * Because this executor has one thread, batches from every instance run strictly one after
     * another: a later batch's tasks are not submitted until the earlier batch has waited on all
     * of its futures.
     */
    private static ExecutorService batchExecutor = null;
    private static ExecutorService taskExecutor = null;

    // The executors are only created when the SDK is enabled.
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/h/b;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/h/b;-><clinit>()V");
            safedk_b_clinit_841a2bd3d1bef0e40f36b86dc069b70f();
            instance.stopMeasure("Lcom/facebook/ads/internal/h/b;-><clinit>()V");
        }
    }

    static void safedk_b_clinit_841a2bd3d1bef0e40f36b86dc069b70f() {
        batchExecutor = Executors.newSingleThreadExecutor();
        // The pool is static, so at most five tasks run at once across all instances and batches.
        taskExecutor = Executors.newFixedThreadPool(5);
    }

    private final com.facebook.ads.internal.h.c dataCache;
    private final d imageCache;
    private final List<Callable<Boolean>> pendingTasks;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object, so
     * that thread must have a Looper.
     */
    private final Handler handler = new Handler();
    private final e fileCache;

    public b(Context context) {
        this.imageCache = d.a(context);
        this.fileCache = e.a(context);
        this.dataCache = com.facebook.ads.internal.h.c.a(context);
        this.pendingTasks = new ArrayList<>();
    }

    public void a(String url) {
        // Queued only; the task runs when a(listener) next submits a batch.
        pendingTasks.add(new c(url));
    }

    public void a(String url, int width, int height) {
        pendingTasks.add(new b_2(url, width, height));
    }

    public void b(String url) {
        pendingTasks.add(new a(url));
    }

    public void a(@Nullable final com.facebook.ads.internal.h.a listener) {
        // Copy the queued tasks so the clear() at the end of this method cannot affect the batch
        // already handed to the executor. The queue is emptied as soon as the batch is submitted,
        // before any task finishes.
        final ArrayList<Callable<Boolean>> tasks = new ArrayList<>(pendingTasks);
        FacebookAudienceNetworkThreadBridge.executorExecute(batchExecutor,new Runnable() {
            @Override
            public void run() {
                final List<Future<Boolean>> futures = new ArrayList<>(tasks.size());

                for (Callable<Boolean> task : tasks) {
                    // All tasks are submitted before any result is awaited, so they run in
                    // parallel on the pool.
                    futures.add(taskExecutor.submit(task));
                }

                final AtomicBoolean allSucceeded = new AtomicBoolean(true);
                try {
                    for (Future<Boolean> future : futures) {
                        // Each get blocks in list order, and the non-short-circuit & keeps waiting
                        // on every future; for results true, false, true the flag goes true,
                        // false, false.
                        allSucceeded.set(allSucceeded.get() & future.get());
                    }
                } catch (InterruptedException | ExecutionException e) {
                    // The first exception stops the wait, so later futures are not awaited and the
                    // batch counts as failed. An empty batch skips the loop and reports success.
                    Log.e(TAG, "Exception while executing cache downloads.", e);
                    allSucceeded.set(false);
                }

                // The result is reported through handler, so the listener runs on the thread whose
                // looper handler was bound to, not on an executor thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // With a null listener the batch still runs, but nobody is told the
                        // result.
                        if (listener != null) {
                            if (allSucceeded.get()) {
                                listener.a();
                            } else {
                                listener.b();
                            }
                        }
                    }
                });
            }
        });
        // This runs on the calling thread right after submission, so tasks queued after this call
        // go into the next batch.
        pendingTasks.clear();
    }

    /**
     * Looks up the cached file for the given url.
     */
    public String c(String videoUrl) {
        return fileCache.b(videoUrl);
    }

    /**
     * Looks up the cached data for the given url.
     */
    public String d(String dataUrl) {
        return dataCache.b(dataUrl);
    }

    private class a implements Callable<Boolean> {
        private final String url;

        public a(String url) {
            this.url = url;
        }

        public Boolean a() {
            return dataCache.a(url);
        }

        @Override
        public Boolean call() {
            return a();
        }
    }

    private class c implements Callable<Boolean> {
        private final String url;

        public c(String url) {
            this.url = url;
        }

        public Boolean a() {
            return fileCache.a(url);
        }

        @Override
        public Boolean call() {
            return a();
        }
    }

    private class b_2 implements Callable<Boolean> {
        private final String url;
        private final int width;
        private final int height;

        public b_2(String url, int width, int height) {
            this.url = url;
            this.width = width;
            this.height = height;
        }

        public Boolean a() {
            // Success here means only that imageCache.a returned a non-null value for this url and
            // size.
            return imageCache.a(url, width, height) != null;
        }

        @Override
        public Boolean call() {
            return a();
        }
    }
}
