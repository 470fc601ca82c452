/*
 * Drives h with listener b, which stores whichever of its two callbacks fires into outcome. The
 * test then polls until outcome is set. A served URL must deliver an n whose b() bytes are the
 * body. A URL whose server has stopped must deliver an Exception.
 */
package com.facebook.ads.internal.v.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import adserver.Await;
import adserver.RecordingServer;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncRequestTest {
    /**
     * Holds either the response or the exception. It is an AtomicReference because the callback
     * may run on a thread other than the polling test thread.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();

    private final b listener = new b() {
        public void a(n response) {
            outcome.set(response);
        }

        public void a(Exception e) {
            outcome.set(e);
        }
    };

    @Test
    public void runsTheRequestOffThreadAndCallsBack() throws Exception {
        RecordingServer server = new RecordingServer().serve("/x", 200, "body".getBytes());
        try {
            new h(new a(5000), listener).a(new l(server.url("/x"), "GET", null));
            Await.until(() -> outcome.get() != null);
            // The body bytes are decoded with the default charset, which is exact for the ASCII
            // text "body".
            assertEquals("body", new String(((n) outcome.get()).b()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void failureGoesToTheErrorCallback() throws Exception {
        RecordingServer server = new RecordingServer();
        String url = server.url("/x");
        // The URL is taken before the server stops, so the request targets a port nothing listens
        // on and must fail.
        server.stop();
        new h(new a(5000), listener).a(new l(url, "GET", null));
        Await.until(() -> outcome.get() != null);
        assertNotNull((Exception) outcome.get());
    }
}
