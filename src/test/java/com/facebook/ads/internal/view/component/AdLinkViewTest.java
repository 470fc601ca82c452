/*
 * Tests AdLinkView, the call-to-action button, under Robolectric with recording fakes.
 * RecordingEvents captures logged event names and their data, host turns host callbacks into
 * strings, and one w instance receives the synthetic touches. The view is built with that same w,
 * so a touch sent through it is what the view sees at click time. Each test loads link data, may
 * send a down/up pair, and calls performClick. It then checks the started Intent, the logged
 * events and the host callbacks. Flags written to the FBAdPrefs preferences change how a click is
 * handled.
 */
package com.facebook.ads.internal.view.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.i;
import com.facebook.ads.internal.s.RecordingEvents;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdLinkViewTest {
    /**
     * Public and static so tests in other packages can reuse the same colour arrays.
     */
    public static final h COLORS = new h(new int[]{1, 2, 3, 4, 5, 6}, new int[]{7, 8, 9, 10, 11, 12});

    private Application app;
    private RecordingEvents events;
    private List<String> hostEvents;
    private w touches;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        events = new RecordingEvents();
        hostEvents = new ArrayList<>();
        touches = new w();
    }

    /**
     * Public so other tests can reuse it. The single-string callback is recorded as given, and the
     * three-argument one as "flow " plus the token, so assertions can tell the two apart.
     */
    public static a_2.a host(final List<String> hostEvents) {
        return new a_2.a() {
            @Override
            public void a(String event) {
                hostEvents.add(event);
            }

            @Override
            public void a(String token, boolean fromNative, @Nullable com.facebook.ads.internal.view.a.b listener) {
                hostEvents.add("flow " + token);
            }
        };
    }

    private AdLinkView button(RecordingEvents logger) {
        // "clicked" is the string that later appears in hostEvents after a click runs the action.
        // The view reads the touches field at construction time, so reassigning that field only
        // affects views built afterwards.
        AdLinkView view = new AdLinkView(app, true, false, "clicked", COLORS, logger, host(hostEvents),
                new com.facebook.ads.internal.x.a(new View(app), 50, null), touches);
        return view;
    }

    private void touch(View view, float downX, float upX) {
        long t = SystemClock.uptimeMillis();
        // The down and up events are 80 ms apart at y 5 and move from downX to upX. Both go
        // through touches with the view as both targets.
        touches.a(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, downX, 5, 0), view, view);
        touches.a(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, upX, 5, 0), view, view);
    }

    private void setFlag(String key) {
        // Mode 0 is private mode. commit writes synchronously, so the very next click already sees
        // the flag.
        app.getSharedPreferences("FBAdPrefs", 0).edit().putBoolean(key, true).commit();
    }

    @Test
    public void tapRunsTheAdActionWithTouchAndViewabilityData() {
        AdLinkView view = button(events);
        Map<String, String> extras = new HashMap<>();
        view.loadAd(new i("https://127.0.0.1/landing", "Install now"), "token1", extras);
        // The button text is expected in upper case.
        assertEquals("INSTALL NOW", view.getText().toString());
        // A one-pixel move, from x 5 to x 6, still counts as a tap.
        touch(view, 5, 6);

        view.performClick();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("https://127.0.0.1/landing", opened.getDataString());
        assertEquals("[open_link token1]", events.events.toString());
        Map<String, String> sent = events.data.get(0);
        // The touch data recorded through touches is expected in the logged map under "touch", and
        // viewability data under "vp".
        assertTrue(sent.get("touch").contains("clickX"));
        assertTrue(sent.containsKey("vp"));
        assertEquals("[clicked]", hostEvents.toString());
    }

    @Test
    public void hiddenWithoutTextUrlOrLogger() {
        // The three cases are a link with empty text, a null URL, and a valid link with no logger
        // (n == 2). Each is expected to leave the view GONE.
        String[][] links = {{"https://127.0.0.1/x", ""}, {null, "Go"}, {"https://127.0.0.1/x", "Go"}};
        for (int n = 0; n < 3; n++) {
            AdLinkView view = button(n == 2 ? null : events);
            view.loadAd(new i(links[n][0], links[n][1]), "t", new HashMap<String, String>());
            assertEquals(View.GONE, view.getVisibility());
        }
    }

    @Test
    public void clickChecksBlockDropOrDeferTheAction() {
        AdLinkView view = button(events);
        view.loadAd(new i("https://127.0.0.1/x", "Go"), "t", new HashMap<String, String>());

        // a drag is not a click: only logged
        touch(view, 5, 200);
        // Only "i t" is logged. No open_link follows and nothing is started.
        view.performClick();
        assertEquals("[i t]", events.events.toString());

        // untracked clicks dropped when the flag says so
        touches = new w();
        // Built after touches was replaced, so this view has no recorded touch and its click
        // counts as untracked.
        view = button(events);
        view.loadAd(new i("https://127.0.0.1/x", "Go"), "t", new HashMap<String, String>());
        setFlag("adnw_drop_untracked_clicks");
        view.performClick();
        // The event list is shared with the first view and still holds only that view's entry, so
        // the dropped click logged nothing.
        assertEquals("[i t]", events.events.toString());

        // logged first, then run on the main thread
        setFlag("adnw_log_cta_click");
        // With both flags set, this tap makes the click tracked.
        touch(view, 5, 5);
        view.performClick();
        // "j t" is logged synchronously, and the action itself waits until the main looper runs.
        assertEquals("[i t, j t]", events.events.toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[i t, j t, open_link t]", events.events.toString());
        // The host saw one click, because only this last click ran the action.
        assertEquals("[clicked]", hostEvents.toString());
    }
}
