package com.safedk.android.internal.partials;

import com.safedk.android.utils.Logger;

/**
 * Records that an SDK starts background work.
 */
public class ThreadBridge {

    public static void sendThreadReport(String sdkPackage) {
        // Logs the calling thread, which may not be the thread that runs the work.
        Logger.d("SafeDKThread", sdkPackage + " started work on " + Thread.currentThread().getName());
    }
}
