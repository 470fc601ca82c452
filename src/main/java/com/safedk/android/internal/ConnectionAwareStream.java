package com.safedk.android.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * A response body tied to its connection, so that disconnecting the connection lets it go.
 */
public class ConnectionAwareStream extends FilterInputStream {
    /**
     * Null until attachConnection is called, and again after detachConnection.
     */
    private HttpURLConnection connection;

    public ConnectionAwareStream(InputStream in) {
        super(in);
    }

    public void attachConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public void detachConnection() {
        connection = null;
    }

    /**
     * Detaches the connection and closes the stream.
     */
    public void release() throws IOException {
        // Detaching comes first, so the connection is dropped even if close throws.
        detachConnection();
        close();
    }
}
