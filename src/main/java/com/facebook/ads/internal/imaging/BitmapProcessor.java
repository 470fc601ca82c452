/*
 * Wraps one source bitmap and runs it through a filter object of type d, keeping the latest output
 * in result. When SafeDK reports the "com.facebook.ads" SDK enabled, class loading also creates a
 * shared fixed-size thread pool.
 */
package com.facebook.ads.internal.imaging;

import android.graphics.Bitmap;

import com.facebook.ads.internal.imaging.a;
import com.facebook.ads.internal.imaging.d;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapProcessor {
    static int processorCount;
    static ExecutorService executor;
    private final Bitmap source;
    private final a filter;
    private static volatile boolean enabled = true;
    private Bitmap result;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/w/c/f;-><clinit>()V");
        // When the SDK is disabled, initExecutor is skipped, so executor stays null and
        // processorCount stays 0.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/w/c/f;-><clinit>()V");
            initExecutor();
            instance.stopMeasure("Lcom/facebook/ads/internal/w/c/f;-><clinit>()V");
        }
    }

    public BitmapProcessor(Bitmap source) {
        this.source = source;
        // Each instance gets its own new d as its filter, fixed at construction.
        filter = new d();
    }

    // Sizes the shared thread pool to the number of available processors.
    static void initExecutor() {
        processorCount = Runtime.getRuntime().availableProcessors();
        executor = Executors.newFixedThreadPool(processorCount);
    }

    public Bitmap getResult() {
        // Null until applyFilter has been called at least once.
        return result;
    }

    public Bitmap applyFilter(int numberOfPasses) {
        // Each call filters the original source again rather than the previous result, and
        // overwrites result.
        result = filter.a(source, numberOfPasses);
        return result;
    }

}
