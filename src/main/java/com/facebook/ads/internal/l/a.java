/*
 * Takes a fresh reading of the JVM's free and total memory, in bytes, on every call.
 */
package com.facebook.ads.internal.l;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Device readings sent with tracking pings.
 */
public class a {
    public static Map<String, String> a() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, String> data = new HashMap<>();
        data.put("free_memory", String.valueOf(runtime.freeMemory()));
        data.put("total_memory", String.valueOf(runtime.totalMemory()));
        // Milliseconds since boot, counting time spent in deep sleep.
        data.put("uptime", String.valueOf(SystemClock.elapsedRealtime()));
        return data;
    }
}
