/*
 * Robolectric tests drive a PlayableAdView through its promo card, markup web view, countdown,
 * CTA, end card, release and restart. show builds the view from an o bundle with an n config and
 * makes it the content of an activity. The config holds the markup URL, a default URL, a pill
 * image, Play, the template Skip in [secs]s, 3, 5000 and the delayed-restart flag. The listener
 * records each callback as a string in calls. A dynamic proxy for s.c stores the map from each
 * logTouchEvent call in touches. Timing is driven by idling the main looper in whole seconds.
 */
package com.facebook.ads.internal.view.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.i;
import com.facebook.ads.internal.adapters.b.n;
import com.facebook.ads.internal.adapters.b.o;
import com.facebook.ads.internal.adapters.model.AdDisplaySettings;
import com.facebook.ads.internal.view.component.c;
import com.facebook.ads.internal.view.i_2;
import com.facebook.ads.internal.view.image.AdWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayableAdViewTest {
    private static final String MARKUP = "http://127.0.0.1/play.html";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<>();
    private final List<Map<String, String>> touches = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private final com.facebook.ads.internal.s.c logger = (com.facebook.ads.internal.s.c) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{com.facebook.ads.internal.s.c.class},
            (proxy, method, args) -> {
                // Only logTouchEvent calls are recorded, with their second argument taken as the
                // map. Every call on the proxy returns null.
                if (method.getName().equals("logTouchEvent")) {
                    touches.add((Map<String, String>) args[1]);
                }
                return null;
            });

    /**
     * Each callback appends one string, and the tests check either the last entry or how often a
     * string occurs.
     */
    private final PlayableAdView.PlayableAdListener listener = new PlayableAdView.PlayableAdListener() {
        public void onInit() {
            calls.add("init");
        }

        public void onContentShown(com.facebook.ads.internal.x.a event, com.facebook.ads.internal.util.w response) {
            calls.add("content");
        }

        public void onEndCardChanged(boolean shouldShow) {
            calls.add("endCard " + shouldShow);
        }

        public void onAdShown() {
            calls.add("shown");
        }

        public void onClose() {
            calls.add("close");
        }

        public void onFinish() {
            calls.add("finish");
        }
    };

    private PlayableAdView show(boolean delayedRestart) {
        n config = new n(MARKUP, "http://127.0.0.1/default.html", "http://127.0.0.1/pill.png", "Play",
                "Skip in [secs]s", 3, 5000, delayedRestart);
        int[] colors = {0xFF000001, 0xFF000002, 0xFF000003, 0xFF000004, 0xFF000005, 0xFF000006};
        o data = new o("token", new o.a("Page", "http://127.0.0.1/page.png"), new o.b("Title", "Body"),
                new i("http://127.0.0.1/cta", "Install"), new AdDisplaySettings(new h(colors, colors)), config, "request");
        PlayableAdView view = new PlayableAdView(activity, data, logger, null, listener, true, false);
        activity.setContentView(view);
        return view;
    }

    /**
     * Depth-first, pre-order search that returns the first view of the given type, the root
     * included, or null if there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) root).getChildCount(); k++) {
                T found = find(((ViewGroup) root).getChildAt(k), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the object registered on the web view under the name FbPlayableAd, or null once it
     * has been removed.
     */
    private static Object jsBridge(AdWebView webView) {
        return shadowOf(webView).getJavascriptInterface("FbPlayableAd");
    }

    @Test
    public void showsPromoThenMarkupAndCountsDownToTheCta() throws Exception {
        PlayableAdView view = show(false);
        // Before startTimers, the only child is the f.a promo card.
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof com.facebook.ads.internal.view.f.a);

        // startTimers loads MARKUP into a web view that stays INVISIBLE, with the promo card still
        // present, until the page finishes.
        view.startTimers();
        AdWebView webView = view.getAdWebView();
        assertEquals(MARKUP, shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, webView.getVisibility());
        assertNotNull(find(view, com.facebook.ads.internal.view.f.a.class));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // When the page finishes, the web view becomes visible and the promo card is removed. The
        // CTA stays GONE while the countdown runs.
        client.onPageFinished(webView, MARKUP);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertNull(find(view, com.facebook.ads.internal.view.f.a.class));
        c cta = find(view, c.class);
        assertEquals(View.GONE, cta.getVisibility());

        idle(1);
        // One second into the three-second countdown, the progress bar reads 33.
        assertEquals(33, find(find(view, i_2.class), ProgressBar.class).getProgress());
        // A link followed in the markup during the countdown shows the countdown toast.
        client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/store");
        // The [secs] placeholder is filled with the 2 seconds left, giving "Skip in 2s".
        assertEquals("Skip in 2s", find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString());
        // Once the countdown has ended, the CTA is visible and onAdShown has fired.
        idle(3);
        assertEquals(View.VISIBLE, cta.getVisibility());
        assertTrue(calls.contains("shown"));

        // A CTA click after the countdown reports endCard false, and the first child of i_2 then
        // closes the ad.
        cta.performClick();
        assertEquals("endCard false", calls.get(calls.size() - 1));
        find(view, i_2.class).getChildAt(0).performClick();
        assertEquals("close", calls.get(calls.size() - 1));
    }

    @Test
    public void ctaDuringTheCountdownEndsThePlayableAndReleaseDetachesIt() throws Exception {
        PlayableAdView view = show(false);
        view.startTimers();
        AdWebView webView = view.getAdWebView();
        // The bridge's onCTAClick is invoked by reflection, as script in the markup would invoke
        // it.
        Object bridge = jsBridge(webView);
        Method click = bridge.getClass().getMethod("onCTAClick");
        click.invoke(bridge);
        // A CTA click through the bridge during the countdown reports endCard true at once. finish
        // follows only after the looper runs.
        assertEquals("endCard true", calls.get(calls.size() - 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("finish", calls.get(calls.size() - 1));
        // With the end card shown, the markup no longer replaces the promo card.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, MARKUP);
        assertEquals(View.INVISIBLE, webView.getVisibility());

        // release removes the bridge. After that, neither the close button nor a call on the
        // bridge object kept by the test adds any callback.
        view.release();
        assertNull(jsBridge(webView));
        int before = calls.size();
        find(view, i_2.class).getChildAt(0).performClick();
        click.invoke(bridge);
        assertEquals(before, calls.size());
    }

    @Test
    public void timersFollowPauseAndResume() {
        PlayableAdView view = show(false);
        view.startTimers();
        // One second is counted, and ten paused seconds count nothing. After resuming, two more
        // seconds are needed before shown, which makes three in total.
        idle(1);
        view.pauseTimers();
        idle(10);
        assertTrue(!calls.contains("shown"));
        view.startTimers();
        idle(1);
        assertTrue(!calls.contains("shown"));
        idle(1);
        assertTrue(calls.contains("shown"));

        // A resume after the countdown leaves it ended: a link is the CTA, not the toast.
        view.pauseTimers();
        view.startTimers();
        idle(5);
        assertEquals(1, java.util.Collections.frequency(calls, "shown"));
        AdWebView webView = view.getAdWebView();
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/store");
        assertEquals("endCard false", calls.get(calls.size() - 1));
        // A restart counts it again.
        view.restart();
        // Three seconds, the full length of the countdown, are enough for shown to fire a second
        // time after restart.
        idle(3);
        assertEquals(2, java.util.Collections.frequency(calls, "shown"));
    }

    @Test
    public void restartRebuildsAtOnceOrAfterTwoSecondsWhenDelayed() throws Exception {
        PlayableAdView view = show(false);
        view.startTimers();
        AdWebView first = view.getAdWebView();
        Object bridge = jsBridge(first);
        bridge.getClass().getMethod("onCTAClick").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("finish", calls.get(calls.size() - 1));
        // After the end card, the rebuilt playable shows its markup.
        view.restart();
        AdWebView rebuilt = view.getAdWebView();
        // Without the delay, restart creates a new web view at once. When its page finishes, both
        // the web view and i_2 are visible.
        assertNotSame(first, rebuilt);
        shadowOf(rebuilt).getWebViewClient().onPageFinished(rebuilt, MARKUP);
        assertEquals(View.VISIBLE, rebuilt.getVisibility());
        assertEquals(View.VISIBLE, find(view, i_2.class).getVisibility());

        // With delayed restart, startTimers creates no web view. The web view appears after two
        // seconds, and the promo card is still present at that point.
        PlayableAdView delayed = show(true);
        delayed.startTimers();
        assertNull(delayed.getAdWebView());
        idle(2);
        first = delayed.getAdWebView();
        assertNotNull(first);
        assertNotNull(find(delayed, com.facebook.ads.internal.view.f.a.class));
        // A delayed restart keeps the old web view for the first second and replaces it after the
        // second. The view then has three children.
        delayed.restart();
        idle(1);
        assertTrue(first == delayed.getAdWebView());
        idle(1);
        assertNotSame(first, delayed.getAdWebView());
        assertEquals(3, delayed.getChildCount());

        // Once the countdown has ended, the close timer's rebuild counts it again.
        idle(3);
        // Stored count of shown; six seconds after this restart exactly one more must be recorded.
        int shown = java.util.Collections.frequency(calls, "shown");
        delayed.restart();
        idle(6);
        assertEquals(shown + 1, java.util.Collections.frequency(calls, "shown"));
    }

    @Test
    public void webViewTouchesAreLogged() {
        PlayableAdView view = show(false);
        view.startTimers();
        AdWebView webView = view.getAdWebView();
        long now = SystemClock.uptimeMillis();
        // The ACTION_DOWN alone logs nothing. The ACTION_UP 50 ms later logs one map that has both
        // touch and vp keys.
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(touches.isEmpty());
        webView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(1, touches.size());
        assertTrue(touches.get(0).containsKey("touch"));
        assertTrue(touches.get(0).containsKey("vp"));
    }
}
