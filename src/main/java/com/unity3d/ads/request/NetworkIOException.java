/*
 * A checked exception for network I/O failures, and its construction is timed by SafeDK. The stats
 * instance is fetched first, as an argument to this(...). Timing then starts inside the super(...)
 * argument, and it stops after Exception's constructor returns.
 */
package com.unity3d.ads.request;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class NetworkIOException extends Exception {
    public NetworkIOException(String message) {
        this(message, logAndGetStats());
    }

    private NetworkIOException(String message, StartTimeStats stats) {
        // When startMeasure returns false, the caller's message is dropped and getMessage reports
        // the fixed disabled-SDK text instead.
        super(startMeasure()?message:"SafeDK: SDK com.unity3d.ads has been disabled");
        stats.stopMeasure("Lcom/unity3d/ads/request/NetworkIOException;-><init>(Ljava/lang/String;)V");
    }

    private static StartTimeStats logAndGetStats() {
        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/request/NetworkIOException;-><init>(Ljava/lang/String;)V");
        return StartTimeStats.getInstance();
    }

    // Returns false when SafeDK has disabled the SDK, in which case the message is replaced.
    private static boolean startMeasure() {
        Logger.d("UnityAds|SafeDK: Execution> Lcom/unity3d/ads/request/NetworkIOException;-><init>(Ljava/lang/String;)V");
        return DexBridge.startMeasureIfSDKEnabled("com.unity3d.ads|Lcom/unity3d/ads/request/NetworkIOException;-><init>(Ljava/lang/String;)V");
    }
}
