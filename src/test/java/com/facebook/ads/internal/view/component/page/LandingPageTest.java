/*
 * Tests landing page h under Robolectric. setUp builds h with a recording logger and a delegate
 * holding the landing URL, and puts it in container u inside a started Activity. It then reaches
 * into the child tree for the browser f and the overlay o. A tap goes straight to page.a, while a
 * swipe goes through container.dispatchTouchEvent. The tests check whether the page is open (d()),
 * what the browser last loaded, the title bar's visibility and the logged events. The last test
 * covers back navigation, where the browser's history is seeded through its shadow.
 */
package com.facebook.ads.internal.view.component.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.internal.s.RecordingEvents;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.b.f;
import com.facebook.ads.internal.view.component.AdLinkViewTest;
import com.facebook.ads.internal.view.component.a.e;
import com.facebook.ads.internal.view.component.a.o;
import com.facebook.ads.internal.view.titlebar.ThinProgressBar;
import com.facebook.ads.internal.view.u;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LandingPageTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingEvents events = new RecordingEvents();
    private u container;
    private h page;
    private f browser;
    private o overlay;

    @Before
    public void setUp() {
        // The tests only use the shared events, through config and the delegate.
        View media = new View(app);
        e config = new e(app, events, AdLinkViewTest.host(new ArrayList<String>()), media,
                new com.facebook.ads.internal.x.a(media, 50, null), new w(),
                new e.a(new com.facebook.ads.internal.adapters.b.o.a("Page name", null), "token"), null, null, 0, 1);
        com.facebook.ads.internal.a.i delegate =
                new com.facebook.ads.internal.a.i(app, events, "token", Uri.parse("https://127.0.0.1/landing"));
        page = new h(config, AdLinkViewTest.COLORS, 22, 16, delegate, false);
        container = new u(app);
        container.addView(page);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(container);
        // The page's child 0 is a vertical stack with the title bar at index 0 and the browser at
        // index 1. The overlay is the page's child 1.
        LinearLayout stack = (LinearLayout) page.getChildAt(0);
        browser = (f) stack.getChildAt(1);
        overlay = (o) page.getChildAt(1);
    }

    /**
     * Down and up share one time and position, so the pair is a tap with no movement, delivered to
     * page.a without going through the container.
     */
    private void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        page.a(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.a(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void ctaLoadsTheLandingPageAndOpenShowsTheTitleBar() {
        page.a(new com.facebook.ads.internal.adapters.b.l(new com.facebook.ads.internal.adapters.b.l.a("Title", "Desc"),
                new com.facebook.ads.internal.adapters.b.l.b(1, 1), null));
        assertFalse(page.d());
        // A tap outside the page's bounds logs "d token" only, and the page stays closed.
        tap(-100, -100);
        assertEquals("[d token]", events.events.toString());

        overlay.a.getSwipeUpCtaButton().performClick();

        assertTrue(page.d());
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        // The shadow records the last URL passed to loadUrl, so this shows the delegate's URL was
        // opened.
        assertEquals("https://127.0.0.1/landing", shadowOf(browser).getLastLoadedUrl());
        assertEquals("[d token, open_link token]", events.events.toString());
        // The second logged entry, open_link, carries touch data.
        assertTrue(events.data.get(1).containsKey("touch"));

        View titleBar = ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        assertEquals(View.INVISIBLE, titleBar.getVisibility());
        // page.a() is expected to show the title bar and page.b() to hide it again, while
        // container.c() stays false.
        page.a();
        assertEquals(View.VISIBLE, titleBar.getVisibility());
        assertFalse(container.c());
        page.b();
        assertEquals(View.INVISIBLE, titleBar.getVisibility());
    }

    @Test
    public void anUpwardSwipeOnTheOverlayOpensThePage() {
        long t = SystemClock.uptimeMillis();
        // The finger moves 300 pixels up, from y 400 to y 100, in 100 ms.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(page.d());
        assertEquals("https://127.0.0.1/landing", shadowOf(browser).getLastLoadedUrl());
        // The swipe opens the page and logs open_link followed by "q token".
        assertEquals("[open_link token, q token]", events.events.toString());
        assertFalse(container.c());

        // Once open, swipes belong to the page's browser.
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_DOWN, 100, 400, 0));
        container.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 100, 0));
        // No new events, so the second swipe was not treated as another open.
        assertEquals("[open_link token, q token]", events.events.toString());
    }

    @Test
    public void browserDrivesTheProgressStripAndReportsTheFirstLoad() {
        ShadowWebView shadow = shadowOf(browser);
        ViewGroup strip = (ViewGroup) browser.getChildAt(0);
        ThinProgressBar bar = (ThinProgressBar) strip.getChildAt(0);
        // The client callbacks are called directly to simulate a page load without any network.
        shadow.getWebViewClient().onPageStarted(browser, "https://127.0.0.1/landing", null);
        shadow.getWebChromeClient().onProgressChanged(browser, 40);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(40, bar.getProgress());
        shadow.getWebViewClient().onPageFinished(browser, "https://127.0.0.1/landing");
        // A second finish, for a different URL, must not log page_load again, so it is reported
        // once per page.
        shadow.getWebViewClient().onPageFinished(browser, "https://127.0.0.1/next");
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals("[page_load token]", events.events.toString());
    }

    @Test
    public void backGoesThroughHistoryThenClosesThePage() {
        // Before page.a(), c() is expected to return false.
        assertFalse(page.c());
        page.a();
        ShadowWebView shadow = shadowOf(browser);
        shadow.pushEntryToHistory("https://127.0.0.1/a");
        shadow.pushEntryToHistory("https://127.0.0.1/b");
        // With two history entries, the first c() is expected to go back once.
        assertTrue(page.c());
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(page.c());
        // The next c() is expected to close the page, which removes it from the container.
        assertEquals(0, container.getChildCount());
    }
}
