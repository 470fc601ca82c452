package com.safedk.android.internal.partials;

import com.safedk.android.SafeDK;
import com.safedk.android.internal.ConnectionAwareStream;
import com.safedk.android.utils.Logger;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Whether an SDK may use the network, and the record of its requests.
 */
public class NetworkBridge {
    /** The response stream followed for each open connection. */
    public static Map<HttpURLConnection, ConnectionAwareStream> connectionStreams = new ConcurrentHashMap<HttpURLConnection, ConnectionAwareStream>();

    public static boolean isNetworkEnabled(String sdkPackage) {
        // Checks the "network" switch for the given package.
        return SafeDK.getInstance().isEnabled(sdkPackage, "network");
    }

    /**
     * Records one request of the SDK and the time it took since startTimeMillis.
     */
    public static void monitorRequest(String sdkPackage, long startTimeMillis, String url) {
        // Elapsed time is taken when this method is called, and startTimeMillis must come from
        // System.currentTimeMillis. Example: started at 1000, called at 1250, logs 250 ms.
        Logger.d("SafeDKNetwork", sdkPackage + " request " + url + " took " + (System.currentTimeMillis() - startTimeMillis) + " ms");
    }
}
