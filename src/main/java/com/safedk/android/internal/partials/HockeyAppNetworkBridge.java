/*
 * Wraps network calls made for "net.hockeyapp.android" so that real calls also feed monitoring.
 * Connect, response-code, response-message and stream calls pass the URL and a start time to
 * NetworkBridge.monitorRequest, and streams are replaced by whatever
 * CreativeInfoManager.wrapInputStream or wrapOutputStream returns. An input stream that comes back
 * as a ConnectionAwareStream for an HttpURLConnection is put in the shared
 * NetworkBridge.connectionStreams map and attached to the connection. Within this class, only
 * httpUrlConnectionDisconnect removes and detaches that entry. The output-stream and
 * response-message wrappers read the connection's "connected" field first, so that only the call
 * which opens the connection is reported.
 */
package com.safedk.android.internal.partials;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.ConnectionAwareStream;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.ReflectionFieldReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * Network wrappers for "net.hockeyapp.android", gated by NetworkBridge.isNetworkEnabled. Disabled
 * calls return null or false, or throw IOException("Network access denied."), and disconnect still
 * runs; enabled calls are timed from just before the real call and passed to monitorRequest.
 */
public class HockeyAppNetworkBridge {

    /**
     * Disabled, returns null, which getActiveNetworkInfo also returns when no network is active,
     * so callers see the device as offline.
     */
    public static NetworkInfo connectivityManagerGetActiveNetworkInfo(ConnectivityManager targetInstance) {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->connectivityManagerGetActiveNetworkInfo(Landroid/net/ConnectivityManager;)Landroid/net/NetworkInfo;");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            return targetInstance.getActiveNetworkInfo();
        } else {
            return null;
        }
    }

    /**
     * Disabled, returns false without reading targetInstance.
     */
    public static boolean networkInfoIsConnected(NetworkInfo targetInstance) {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->networkInfoIsConnected(Landroid/net/NetworkInfo;)Z");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            return targetInstance.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Not monitored, because openConnection only builds the URLConnection object; traffic is
     * reported later by connect, the stream calls or the response calls.
     */
    public static URLConnection urlOpenConnection(URL targetInstance) throws IOException {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            return targetInstance.openConnection();
        } else {
            throw new IOException("Network access denied.");
        }
    }

    //////////////////////////////////////// - URLConnection

    public static void urlConnectionConnect(URLConnection targetInstance) throws IOException {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            // Start is taken before connect, so the reported time covers the connect. If connect
            // throws, monitorRequest is skipped and nothing is reported.
            long start = System.currentTimeMillis();

            targetInstance.connect();

            NetworkBridge.monitorRequest(
                    "net.hockeyapp.android",
                    start,
                    targetInstance.getURL().toString()
            );
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static InputStream urlConnectionGetInputStream(URLConnection targetInstance) throws IOException {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            long start = System.currentTimeMillis();

            // The URL and headers are read before getInputStream. On an HttpURLConnection,
            // getHeaderFields already sends the request, so the time measured from start includes
            // it.
            String url = targetInstance.getURL().toString();
            Map<String, List<String>> headers = targetInstance.getHeaderFields();

            // The caller receives whatever wrapInputStream returns, which need not be the
            // connection's own stream.
            InputStream is = CreativeInfoManager.wrapInputStream("net.hockeyapp.android", url, targetInstance.getInputStream(), headers);

            NetworkBridge.monitorRequest(
                    "net.hockeyapp.android",
                    start,
                    url
            );
            // Only an HttpURLConnection paired with a ConnectionAwareStream is tracked. A plain
            // URLConnection, or a wrapper that returned an ordinary InputStream, is returned with
            // no entry in connectionStreams.
            if (targetInstance instanceof HttpURLConnection && is instanceof ConnectionAwareStream) {
                Logger.d("SafeDKNetwork", "following HttpURLConnection:" + targetInstance + " and stream: " + is);
                NetworkBridge.connectionStreams.put((HttpURLConnection) targetInstance, (ConnectionAwareStream) is);
                ((ConnectionAwareStream) is).attachConnection((HttpURLConnection) targetInstance);
            }
            return is;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection targetInstance) throws IOException {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            long start = System.currentTimeMillis();

            // Must run before getOutputStream, because that call opens the connection and would
            // set the field to true, making every call look already connected.
            boolean connected = (boolean) ReflectionFieldReader.getFieldValue(targetInstance, "connected");
            OutputStream out = targetInstance.getOutputStream();
            String url = targetInstance.getURL().toString();

            // The caller writes through the wrapped stream, so all data passes
            // CreativeInfoManager's wrapper before it reaches the connection.
            out = CreativeInfoManager.wrapOutputStream("net.hockeyapp.android", url, out);
            // A connection that was already open has had its request reported.
            if (!connected) {
                NetworkBridge.monitorRequest(
                        "net.hockeyapp.android",
                        start,
                        url
                );
            }

            return out;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static int httpUrlConnectionGetResponseCode(HttpURLConnection targetInstance) throws IOException {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            long start = System.currentTimeMillis();
            int responseCode = targetInstance.getResponseCode();
            String url = targetInstance.getURL().toString();

            // Unlike the output-stream and response-message wrappers, this reports on every call
            // without checking the connected field. For example, connect followed by
            // getResponseCode reports the same URL twice.
            NetworkBridge.monitorRequest(
                    "net.hockeyapp.android",
                    start,
                    url
            );

            // Runs only after getResponseCode has returned, so a request that throws reaches
            // neither monitorRequest nor reportResponse.
            CreativeInfoManager.reportResponse("net.hockeyapp.android", url);
            return responseCode;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    public static String httpUrlConnectionGetResponseMessage(HttpURLConnection targetInstance) throws IOException {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->httpUrlConnectionGetResponseMessage(Ljava/net/HttpURLConnection;)Ljava/lang/String;");
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            long start = System.currentTimeMillis();

            // Read before getResponseMessage for the same reason as in
            // urlConnectionGetOutputStream: that call connects if needed.
            boolean connected = (boolean) ReflectionFieldReader.getFieldValue(targetInstance, "connected");
            String responseMessage = targetInstance.getResponseMessage();

            if (!connected) {
                NetworkBridge.monitorRequest(
                        "net.hockeyapp.android",
                        start,
                        targetInstance.getURL().toString()
                );
            }
            return responseMessage;
        } else {
            throw new IOException("Network access denied.");
        }
    }

    /**
     * Disconnecting only releases, so it runs whether or not network access is enabled.
     */
    public static void httpUrlConnectionDisconnect(HttpURLConnection targetInstance) {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");
        try {
            // Removing the entry first means the shared map no longer holds the connection. A
            // connection that was never tracked gives null, and nothing is detached.
            ConnectionAwareStream cas = NetworkBridge.connectionStreams.remove(targetInstance);
            if (cas != null) {
                cas.detachConnection();
            }
        } catch (Throwable e) {
            // failures while releasing the tracked stream are ignored
        }

        // Still reached if releasing the stream failed, because the Throwable is caught above.
        targetInstance.disconnect();
    }

    public static void webviewLoadDataWithBaseURL(WebView targetInstance, String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        Logger.d("HockeyAppNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/HockeyAppNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
        // Disabled, returns silently without loading or reporting anything, unlike the other
        // wrappers here, which throw or return a failure value.
        if (NetworkBridge.isNetworkEnabled("net.hockeyapp.android")) {
            // The content is reported before the WebView loads it, keyed by the WebView's toString
            // and the package name.
            CreativeInfoManager.reportWebViewData(baseUrl, data, targetInstance.toString(), "net.hockeyapp.android");

            targetInstance.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }
}
