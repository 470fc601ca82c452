/*
 * Robolectric tests build a c view from a q bundle and a recording a_2.a host, then drive it by
 * calling its web view client's callbacks directly. The first test checks two things: a finished
 * page runs the bundle's script as a javascript: URL once the main looper idles, and three kinds
 * of link are each routed their own way. The second test covers the cases where no script is run.
 * The host stores each string it receives in events, so the assertions read the order of events
 * from that list.
 */
package com.facebook.ads.internal.view.cyoa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebViewClient;

import com.facebook.ads.internal.adapters.b.i;
import com.facebook.ads.internal.adapters.b.q;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.i.b.aa;
import com.facebook.ads.internal.view.image.AdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CyoaWebScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled in call order by the host's one-argument a. The tests index it by position, which
     * works because JUnit builds a fresh instance, and so an empty list, for each test method.
     */
    private final List<String> events = new ArrayList<>();
    private final a_2.a host = new a_2.a() {
        @Override
        public void a(String event) {
            events.add(event);
        }

        // Left empty because no test here asserts anything about this callback.
        @Override
        public void a(String token, boolean fromNative, com.facebook.ads.internal.view.a.b listener) {
        }
    };

    /**
     * The script becomes the last part of the bundle. Setting the view as the content of a set-up
     * Activity attaches its web view to a window, which the posted activation needs.
     */
    private c screen(String script) {
        q bundle = new q("token", new q.a("http://127.0.0.1/icon.png"), new q.b("Title", "Body"),
                new i("http://127.0.0.1/cta", "Go"), new q.c(script));
        c view = new c(app, com.facebook.ads.internal.s.d.a(app), bundle, host);
        // The activation is posted on the web view, which runs it once attached.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        return view;
    }

    @Test
    public void readyPageIsActivatedAndItsLinksRunAdActionsOrClose() {
        c view = screen("start()");
        AdWebView web = view.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        view.webView.loadUrl("http://127.0.0.1/cyoa.html");

        // The page-finished callback is invoked by hand on the client. The activation it posts
        // runs only after the main looper is idled, which is why the assertion comes after the
        // idle.
        client.onPageFinished(web, "http://127.0.0.1/cyoa.html");
        shadowOf(Looper.getMainLooper()).idle();
        // With the script "start()", the last URL loaded into the web view must be
        // "javascript:start()".
        assertEquals("javascript:start()", shadowOf(web).getLastLoadedUrl());

        client.shouldOverrideUrlLoading(web, "fbad://open_link?link=http%3A%2F%2F127.0.0.1%2Fstore");
        assertEquals(aa.e.a(), events.get(0));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/store", opened.getDataString());

        // A plain http link is still opened in an activity but records no event, so the list keeps
        // its single entry.
        client.shouldOverrideUrlLoading(web, "http://127.0.0.1/plain");
        assertEquals(1, events.size());
        assertEquals("http://127.0.0.1/plain", shadowOf(app).getNextStartedActivity().getDataString());

        client.shouldOverrideUrlLoading(web, "fbad://close");
        assertTrue(web.isDestroyed());
        assertEquals(aa.f.a(), events.get(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void noActivationWithoutScriptOrAfterDestroy() {
        // With an empty script, nothing may be loaded even after the page finishes and the looper
        // idles.
        c empty = screen("");
        WebViewClient client = shadowOf(empty.webView).getWebViewClient();
        client.onPageFinished(empty.webView, "http://127.0.0.1/cyoa.html");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(empty.webView).getLastLoadedUrl());

        c view = screen("start()");
        client = shadowOf(view.webView).getWebViewClient();
        client.onPageFinished(view.webView, "http://127.0.0.1/cyoa.html");
        // Destroying the web view between page-finished and the looper idle must stop the pending
        // activation from loading anything.
        view.webView.destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(view.webView).getLastLoadedUrl());
    }
}
