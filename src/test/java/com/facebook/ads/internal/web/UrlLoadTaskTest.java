/*
 * Runs UrlLoadTask against a local RecordingServer and checks what reaches the listener and what
 * the server recorded. The load helper attaches a listener, executes the task and blocks until a
 * callback fires. The tests cover the GET query, the POST body encoding, the retry and null result
 * on failure, and loading with the block list unset. The last test checks the WebView settings and
 * destroyed flag of AdWebView.
 */
package com.facebook.ads.internal.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebSettings;

import adserver.Await;
import adserver.RecordingServer;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UrlLoadTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private RecordingServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server is built before each test and stopped after it. /ok answers 200 with a
        // body, /bad answers 500 with an empty body.
        server = new RecordingServer().serve("/ok", 200, "fine".getBytes()).serve("/bad", 500, new byte[0]);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the task and returns what reached the listener. */
    private f load(UrlLoadTask task, String url) throws InterruptedException {
        final AtomicReference<f> result = new AtomicReference<>();
        // A one-element array lets the anonymous listener set the flag. onCancelled2 also sets it
        // so a cancelled task still ends the wait, and in that case the result stays null.
        final boolean[] done = new boolean[1];
        task.setListener(new UrlLoadTask.Listener() {
            public void onLoaded(f loaded) {
                result.set(loaded);
                done[0] = true;
            }

            public void onCancelled2() {
                done[0] = true;
            }
        });
        task.execute(url);
        Await.until(() -> done[0]);
        return result.get();
    }

    @Test
    public void getSendsQueryAndAnalogParams() throws Exception {
        f result = load(new UrlLoadTask(context, Collections.singletonMap("ev", "imp")), server.url("/ok"));
        assertEquals(200, result.a().a());
        RecordingServer.Request request = server.take(1);
        assertEquals("GET", request.method);
        // The analog parameter must come first and the caller's map entry last, for example
        // /ok?analog=...&ev=imp.
        assertTrue(request.target, request.target.startsWith("/ok?analog=") && request.target.endsWith("&ev=imp"));
    }

    @Test
    public void postSendsTheBody() throws Exception {
        load(new UrlLoadTask(context, null, Collections.singletonMap("a", "b c")), server.url("/ok"));
        RecordingServer.Request request = server.take(1);
        assertEquals("POST", request.method);
        // The space in "b c" is form-encoded as a plus sign.
        assertEquals("a=b+c", request.body);
    }

    @Test
    public void failureIsTriedTwiceAndGivesNull() throws Exception {
        // A 500 reply yields null after exactly two requests. The "#" target also yields null, yet
        // the count stays at 2, so no request reached the server.
        assertNull(load(new UrlLoadTask(context), server.url("/bad")));
        assertEquals(2, server.count());
        assertNull(load(new UrlLoadTask(context), "#"));
        assertEquals(2, server.count());
    }

    @Test
    public void loadsWhenTheClassWasLoadedWithTheSdkOff() throws Exception {
        // with the SDK off the static block leaves the block list unset
        ReflectionHelpers.setStaticField(UrlLoadTask.class, "blockedUrls", null);
        try {
            assertEquals(200, load(new UrlLoadTask(context), server.url("/ok")).a().a());
        } finally {
            // Runs in finally so later tests see the block list set again even when the assertion
            // fails.
            UrlLoadTask.initBlockedUrls();
        }
    }

    /**
     * A bare subclass used only to construct an AdWebView in the test below.
     */
    static class TestWebView extends AdWebView {
        TestWebView(Context context) {
            super(context);
        }
    }

    @Test
    public void adWebViewIsSetUpAndKnowsWhenDestroyed() {
        AdWebView view = new TestWebView(context);
        WebSettings settings = view.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        // Media is allowed to play without a user gesture.
        assertFalse(settings.getMediaPlaybackRequiresUserGesture());
        assertFalse(view.isDestroyed());
        view.destroy();
        assertTrue(view.isDestroyed());
    }
}
