/*
 * Builds the final url from an l request and opens an HttpURLConnection that uses the same value
 * for the connect and read timeouts. For POST it writes the url-encoded parameters as a
 * fixed-length form body; it then reads the whole response into an n. The connection is
 * disconnected in finally whether reading succeeds or throws, and any IOException reaches the
 * caller.
 */
package com.facebook.ads.internal.v.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The library's HTTP client: sends a request and reads the whole response.
 */
public class a {
    private final int timeoutMs;

    /**
     * The timeout is in milliseconds; HttpURLConnection reads 0 as no timeout.
     */
    public a(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public n a(l request) throws IOException {
        String url = request.a;
        String query = request.c == null ? "" : request.c.a();
        boolean post = "POST".equals(request.b);
        // GET parameters join any existing query, so a url ending in ?a=1 with parameters b=2
        // becomes ...?a=1&b=2; with no parameters the url is left unchanged.
        if (!post && !query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestMethod(request.b);
            if (post) {
                byte[] body = query.getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Fixed-length mode streams the body without buffering it and needs exactly
                // body.length bytes written; with null parameters the body is empty and the length
                // is 0.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            // getInputStream throws for error statuses, so status 400 and above are read from the
            // error stream, which can be null and then gives an empty body.
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                in.close();
            }
            return new n(status, bytes.toByteArray());
        } finally {
            connection.disconnect();
        }
    }

    /**
     * GET with the parameters in the query.
     */
    public n a(String url, p params) throws IOException {
        return a(new l(url, "GET", params));
    }

    /**
     * POST with the parameters as a form body.
     */
    public n b(String url, p params) throws IOException {
        return a(new l(url, "POST", params));
    }

    /**
     * Sends the request off the calling thread; the outcome goes to the listener on the main
     * thread.
     */
    public void a(l request, b listener) {
        new h(this, listener).a(request);
    }
}
