/*
 * Runs the DeltaDNA and HockeyApp network bridges against a local HTTP server that records each
 * request as "METHOD URI body" and answers "pong". Each bridged call is checked against the SDK's
 * "<package>:network" flag, and timing lines are logged under "SafeDKNetwork".
 * NetworkBridge.connectionStreams maps a connection to the input stream handed out for it, and a
 * disconnect removes that entry. The last test turns both SDKs off and checks that connections,
 * responses, network info and WebView loads are refused.
 */
package com.safedk.android.internal.partials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.webkit.WebView;

import com.safedk.android.SafeDK;
import com.safedk.android.internal.ConnectionAwareStream;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class NetworkBridgesTest {
    private HttpServer server;
    /**
     * The server handler runs on server threads while the test reads, so a CopyOnWriteArrayList is
     * used.
     */
    private final List<String> received = new CopyOnWriteArrayList<String>();
    private URL url;

    @Before
    public void setUp() throws IOException {
        // Port 0 asks for any free port; a backlog of 0 leaves the queue size to the system
        // default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A POST with body "ping" is recorded as "POST /events ping"; a GET with no body
            // leaves a trailing space, "GET /events ".
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "pong".getBytes(StandardCharsets.UTF_8);
            // Sends a fixed content length of 4, the size of "pong".
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The URL is built from the port actually bound.
        url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/events");
    }

    @After
    public void tearDown() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private static void networkOff(String sdk) {
        RuntimeEnvironment.getApplication().getSharedPreferences(SafeDK.SETTINGS, Context.MODE_PRIVATE).edit()
                .putBoolean(sdk + ":network", false).commit();
    }

    private long monitored(String sdk) {
        // Counts this SDK's timing lines for this URL, matched on the "<sdk> request <url> took "
        // prefix.
        return ShadowLog.getLogsForTag("SafeDKNetwork").stream()
                .filter(l -> l.msg.startsWith(sdk + " request " + url + " took ")).count();
    }

    @Test
    public void deltaDnaRequestIsMonitoredAndItsStreamReleasedOnDisconnect() throws IOException {
        HttpURLConnection c = (HttpURLConnection) DeltaDNANetworkBridge.urlOpenConnection(url);
        // HttpURLConnection switches the method from GET to POST once output is requested, which
        // is why the server records POST.
        c.setDoOutput(true);
        try (OutputStream out = DeltaDNANetworkBridge.urlConnectionGetOutputStream(c)) {
            out.write("ping".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, DeltaDNANetworkBridge.httpUrlConnectionGetResponseCode(c));
        InputStream in = DeltaDNANetworkBridge.urlConnectionGetInputStream(c);
        // The bridge registers the stream it returned under its connection.
        assertSame(in, NetworkBridge.connectionStreams.get(c));
        assertEquals("pong", new String(in.readNBytes(4), StandardCharsets.UTF_8));

        // Disconnecting removes the entry, and reading from the stream afterwards throws.
        DeltaDNANetworkBridge.httpUrlConnectionDisconnect(c);
        assertFalse(NetworkBridge.connectionStreams.containsKey(c));
        assertThrows(IOException.class, in::read);
        assertEquals(List.of("POST /events ping"), received);
        // A single request reached the server, while three timing lines were logged for it.
        assertEquals(3, monitored("com.deltadna.android.sdk"));
    }

    @Test
    public void hockeyAppRequestIsMonitoredAndItsStreamDetachedOnDisconnect() throws IOException {
        HttpURLConnection c = (HttpURLConnection) HockeyAppNetworkBridge.urlOpenConnection(url);
        // No output is requested, so the request goes out as a GET.
        HockeyAppNetworkBridge.urlConnectionConnect(c);
        assertEquals(200, HockeyAppNetworkBridge.httpUrlConnectionGetResponseCode(c));
        InputStream in = HockeyAppNetworkBridge.urlConnectionGetInputStream(c);
        // The stream is a ConnectionAwareStream wrapper rather than the raw connection stream.
        assertTrue(in instanceof ConnectionAwareStream);
        assertEquals("pong", new String(in.readNBytes(4), StandardCharsets.UTF_8));

        HockeyAppNetworkBridge.httpUrlConnectionDisconnect(c);
        assertFalse(NetworkBridge.connectionStreams.containsKey(c));
        assertEquals(List.of("GET /events "), received);
        assertEquals(3, monitored("net.hockeyapp.android"));
    }

    @Test
    public void deniedWhileTheSdksNetworkIsOff() throws IOException {
        HttpURLConnection c = (HttpURLConnection) DeltaDNANetworkBridge.urlOpenConnection(url);
        // The stream is taken while networking is still on, so this connection is tracked, and
        // this is the one request the server receives.
        DeltaDNANetworkBridge.urlConnectionGetInputStream(c);
        networkOff("com.deltadna.android.sdk");
        networkOff("net.hockeyapp.android");

        // The denial is an IOException with exactly this message.
        IOException denied = assertThrows(IOException.class, () -> DeltaDNANetworkBridge.urlOpenConnection(url));
        assertEquals("Network access denied.", denied.getMessage());
        // A connection opened through DeltaDNA is still refused through the HockeyApp bridge,
        // because the check follows the bridge's SDK.
        assertThrows(IOException.class, () -> HockeyAppNetworkBridge.httpUrlConnectionGetResponseCode(c));
        // a disconnect still releases: the stream is no longer tracked
        DeltaDNANetworkBridge.httpUrlConnectionDisconnect(c);
        assertFalse(NetworkBridge.connectionStreams.containsKey(c));

        Context context = RuntimeEnvironment.getApplication();
        // While denied, network info comes back as null.
        assertNull(HockeyAppNetworkBridge.connectivityManagerGetActiveNetworkInfo(context.getSystemService(ConnectivityManager.class)));
        WebView webView = new WebView(context);
        HockeyAppNetworkBridge.webviewLoadDataWithBaseURL(webView, url.toString(), "<p>ad</p>", "text/html", "utf-8", null);
        // The load is not passed on to the WebView, so its shadow has nothing recorded.
        assertNull(shadowOf(webView).getLastLoadDataWithBaseURL());
        // Only the request made while networking was on reached the server.
        assertEquals(1, received.size());
    }
}
