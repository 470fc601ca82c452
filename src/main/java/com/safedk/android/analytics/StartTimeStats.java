package com.safedk.android.analytics;

import com.safedk.android.utils.Logger;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * Times SDK start-up calls: each measured method's duration is logged when it ends.
 */
public class StartTimeStats {
    private static final StartTimeStats instance = new StartTimeStats();

    /** Start times per method descriptor, innermost call last. */
    private final Map<String, Deque<long[]>> started = new HashMap<String, Deque<long[]>>();
    private final Map<String, String> sdkOf = new HashMap<String, String>();

    public static StartTimeStats getInstance() {
        return instance;
    }

    public synchronized void startMeasure(String sdkPackage, String methodDescriptor) {
        Deque<long[]> starts = started.get(methodDescriptor);
        if (starts == null) {
            starts = new ArrayDeque<long[]>();
            started.put(methodDescriptor, starts);
        }
        // A stack per method lets nested or recursive calls each pair with their own stop.
        starts.push(new long[]{System.nanoTime()});
        // The last start wins: a method measured under two packages is logged under the later one.
        sdkOf.put(methodDescriptor, sdkPackage);
    }

    /**
     * Ends the innermost measurement of the method; a method that was not started is ignored.
     */
    public synchronized void stopMeasure(String methodDescriptor) {
        Deque<long[]> starts = started.get(methodDescriptor);
        if (starts == null || starts.isEmpty()) {
            return;
        }
        // Nanoseconds to microseconds: 2,500,000 ns logs as 2500 us.
        long micros = (System.nanoTime() - starts.pop()[0]) / 1000;
        Logger.d("SafeDKStartTime", sdkOf.get(methodDescriptor) + " " + methodDescriptor + " took " + micros + " us");
    }
}
