/*
 * Stands in for URL and URLConnection networking calls made for the package string
 * "com.deltadna.android.sdk". Each call except disconnect first checks
 * NetworkBridge.isNetworkEnabled and throws IOException("Network access denied.") when it answers
 * false. Allowed calls read the wall-clock time, run the real call, and pass that start time and
 * the URL string to NetworkBridge.monitorRequest. Input and output streams go through
 * CreativeInfoManager wrappers before being returned. An input stream that is a
 * ConnectionAwareStream is stored in the shared NetworkBridge.connectionStreams map, keyed by its
 * HttpURLConnection, and httpUrlConnectionDisconnect later removes and releases it, so both calls
 * must see the same connection object.
 */
package com.safedk.android.internal.partials;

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

public class DeltaDNANetworkBridge {

    /**
     * Only creates the connection object. URL.openConnection makes no network request, so
     * monitorRequest is not called here; timing starts at connect or at a stream or response call.
     */
    public static URLConnection urlOpenConnection(URL url) throws IOException{
        Logger.d("DeltaDNANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DeltaDNANetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        if(!NetworkBridge.isNetworkEnabled("com.deltadna.android.sdk")) {
            throw new IOException("Network access denied.");
        }

        return url.openConnection();
    }

    public static void urlConnectionConnect(URLConnection connection) throws IOException {
        Logger.d("DeltaDNANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DeltaDNANetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if(!NetworkBridge.isNetworkEnabled("com.deltadna.android.sdk")) {
            throw new IOException("Network access denied.");
        }

        // The start time is read before connect so the interval given to monitorRequest covers the
        // connect itself.
        long startTime = System.currentTimeMillis();
        connection.connect();
        NetworkBridge.monitorRequest("com.deltadna.android.sdk", startTime, connection.getURL().toString());
    }

    public static InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        Logger.d("DeltaDNANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DeltaDNANetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if(!NetworkBridge.isNetworkEnabled("com.deltadna.android.sdk")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // The URL string is captured once and reused for both the stream wrapper and
        // monitorRequest.
        String requestUrl = connection.getURL().toString();
        Map<String, List<String>> headers = connection.getHeaderFields();
        // connection.getInputStream runs before wrapInputStream is entered, so if it throws,
        // nothing is wrapped, recorded or tracked.
        InputStream is = CreativeInfoManager.wrapInputStream("com.deltadna.android.sdk", requestUrl, connection.getInputStream(), headers);
        NetworkBridge.monitorRequest("com.deltadna.android.sdk", startTime, requestUrl);

        // track the stream so that disconnecting the connection can release it
        if(connection instanceof HttpURLConnection && is instanceof ConnectionAwareStream) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + connection + " and stream: " + is);
            ConnectionAwareStream cas = (ConnectionAwareStream) is;
            HttpURLConnection huc = (HttpURLConnection) connection;
            // The map entry is stored before attachConnection, so by the time the stream knows its
            // connection, the pair that disconnect will look up is already in place.
            NetworkBridge.connectionStreams.put(huc, cas);
            cas.attachConnection(huc);
        }
        return is;
    }

    public static OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        Logger.d("DeltaDNANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DeltaDNANetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if(!NetworkBridge.isNetworkEnabled("com.deltadna.android.sdk")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // URLConnection's protected connected field is read by reflection before getOutputStream,
        // because getOutputStream can open the connection itself and would make the field read
        // true afterwards.
        boolean connected = ((Boolean) ReflectionFieldReader.getFieldValue(connection, "connected")).booleanValue();
        OutputStream os = connection.getOutputStream();
        String requestUrl = connection.getURL().toString();
        OutputStream wrapped = CreativeInfoManager.wrapOutputStream("com.deltadna.android.sdk", requestUrl, os);
        // A connection that was already open has had its request reported.
        if (!connected) {
            NetworkBridge.monitorRequest("com.deltadna.android.sdk", startTime, requestUrl);
        }
        return wrapped;
    }

    /**
     * getResponseCode sends the request if it has not been sent yet, so the timing window covers
     * it. Once the code is known, monitorRequest and CreativeInfoManager.reportResponse both
     * receive the same URL string. The code is returned unchanged, including -1 when the reply is
     * not valid HTTP.
     */
    public static int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException{
        Logger.d("DeltaDNANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DeltaDNANetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if(!NetworkBridge.isNetworkEnabled("com.deltadna.android.sdk")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        final int rc = connection.getResponseCode();
        final String requestUrl = connection.getURL().toString();
        NetworkBridge.monitorRequest("com.deltadna.android.sdk", startTime, requestUrl);
        CreativeInfoManager.reportResponse("com.deltadna.android.sdk", requestUrl);
        return rc;
    }

    /**
     * The lookup uses the same HttpURLConnection object stored by urlConnectionGetInputStream.
     * Because the entry is removed, a repeat disconnect on that connection gets null and skips
     * release.
     */
    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        Logger.d("DeltaDNANetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/DeltaDNANetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        // Disconnecting only releases, so it runs whether or not network access is enabled.
        try {
            ConnectionAwareStream cas = NetworkBridge.connectionStreams.remove(connection);
            if (cas != null) {
                cas.release();
            }
        } catch (Throwable t) {
            // releasing the tracked stream must not prevent the disconnect
        }
        // Runs after the release attempt whatever its outcome, since the catch above swallows any
        // Throwable thrown by it.
        connection.disconnect();
    }
}
