/*
 * Opens AudienceNetworkActivity with a k bundle of three l slides and walks the resulting e view
 * through its whole life. The steps are portrait layout, impression logging, autoplay of the first
 * card, each card's label and button, auto-advance on a finished video, rotation and saved state,
 * and close logging. Before each test, SdkSettings points events at a local RecordingServer, and
 * after the test it is cleared, so logged event bodies can be searched by type. Each slide's video
 * URL is registered with ShadowMediaPlayer with a duration of 60000 ms, so players prepare without
 * real media.
 */
package com.facebook.ads.internal.view.e.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.PagerSnapHelper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.adapters.b.i;
import com.facebook.ads.internal.adapters.b.k;
import com.facebook.ads.internal.adapters.b.l;
import com.facebook.ads.internal.settings.SdkSettings;
import com.facebook.ads.internal.view.component.media.overlay.MediaView2;
import com.facebook.ads.internal.view.d_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import adserver.RecordingServer;

@RunWith(RobolectricTestRunner.class)
public class CarouselTest {
    private RecordingServer server;

    @Before
    public void setUp() throws Exception {
        // Serves /events with status 200 and an empty body, so sending an event succeeds and its
        // request is recorded.
        server = new RecordingServer().serve("/events", 200, new byte[0]);
        SdkSettings.setEventsUrl(server.url("/events"));
        // Covers every title that slide is called with, so each card's player finds media info for
        // its URL.
        for (String title : new String[]{"a", "b", "c"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                    Uri.parse("http://127.0.0.1:9/" + title + ".mp4")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
    }

    @After
    public void tearDown() {
        // Cleared before the server stops, so no later code posts events to a stopped server.
        SdkSettings.setEventsUrl(null);
        server.stop();
    }

    private static l slide(String title) {
        return new l(new l.a(title, "Body"), new l.b(100, 100, "", "http://127.0.0.1:9/" + title + ".mp4"),
                new i("http://127.0.0.1:9/landing", "Install"));
    }

    /** The body of the next event of this type sent to the server. */
    private String event(String type) throws InterruptedException {
        // Takes recorded requests in order and skips those whose body lacks type=<type>. It
        // returns the first body that matches, or null once take yields null, which the callers
        // then assert against.
        for (RecordingServer.Request r = server.take(5); r != null; r = server.take(5)) {
            if (r.body.contains("type=" + type)) {
                return r.body;
            }
        }
        return null;
    }

    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Casts the dot's background to GradientDrawable, so the check fails with an exception if the
     * indicator uses any other drawable.
     */
    private static int color(android.view.View dot) {
        return ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void showsTheBundleTracksItsImpressionAndFollowsTheActivity() throws Exception {
        // Three slides, so both the pager adapter and the indicator are expected to hold three
        // items.
        k bundle = new k("tok", 0, 50, new ArrayList<>(Arrays.asList(slide("a"), slide("b"), slide("c"))));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudienceNetworkActivity.class)
                .putExtra("ad_data_bundle", bundle);
        ActivityController<AudienceNetworkActivity> activity = Robolectric.buildActivity(AudienceNetworkActivity.class, intent).setup();
        e view = (e) ((ViewGroup) activity.get().findViewById(android.R.id.content)).getChildAt(0);

        // Portrait: a snapping pager and one dot per slide under it.
        LinearLayout root = (LinearLayout) view.getChildAt(0);
        d_2 pager = (d_2) root.getChildAt(0);
        com.facebook.ads.internal.view.component.e dots = (com.facebook.ads.internal.view.component.e) root.getChildAt(1);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getChildCount());
        assertTrue(pager.getOnFlingListener() instanceof PagerSnapHelper);

        // 200 ms of looper time lets the impression be sent. Its body must carry token=tok, a
        // touch field and vw=1.
        idle(200);
        String impression = event("impression");
        assertNotNull(impression);
        assertTrue(impression.contains("token=tok") && impression.contains("touch=") && impression.contains("vw=1"));

        // The first card's video starts when the screen opens.
        MediaView2 first = (MediaView2) pager.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(com.facebook.ads.internal.view.i.d.d.d, first.getVideoView().getState());

        // Each card carries its place as a label; a video card its own button to the link.
        ViewGroup media = (ViewGroup) first.getVideoView().getParent();
        // The label is the second-to-last child of the video's parent, and the link button is the
        // last. For position 0 of 3 the label reads 1/3.
        ViewGroup label = (ViewGroup) media.getChildAt(media.getChildCount() - 2);
        assertEquals("1/3", ((TextView) label.getChildAt(0)).getText().toString());
        media.getChildAt(media.getChildCount() - 1).performClick();
        assertEquals(Uri.parse("http://127.0.0.1:9/landing"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());

        // A finished video moves the carousel on; the indicator follows.
        first.getVideoView().getEventBus().a(new com.facebook.ads.internal.view.i.b.c(1000, 1000));
        idle(2000);
        int current = c.a().c(false);
        assertEquals(current, color(dots.getChildAt(1)));
        assertTrue(current != color(dots.getChildAt(0)));

        // Rotation rebuilds the screen without the indicator, on the same page.
        Configuration land = new Configuration(view.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // onConfigurationChanged is called directly with a landscape copy of the configuration.
        // The rebuilt root then holds only the pager, with no snap helper.
        view.onConfigurationChanged(land);
        LinearLayout rotated = (LinearLayout) view.getChildAt(0);
        assertEquals(1, rotated.getChildCount());
        assertNull(((d_2) rotated.getChildAt(0)).getOnFlingListener());
        Bundle saved = new Bundle();
        // The saved bundle must hold carousel_position 1, the page reached by the auto-advance
        // before the rotation.
        activity.saveInstanceState(saved);
        assertEquals(1, saved.getInt("carousel_position"));

        // Pausing, stopping and destroying the activity must log a close event that carries the
        // same token and a touch field.
        activity.pause().stop().destroy();
        String close = event("close");
        assertNotNull(close);
        assertTrue(close.contains("token=tok") && close.contains("touch="));
    }
}
