/*
 * Tests CyoaAdView and its bottom bar a under Robolectric with a proxy logger that records
 * impression data. bundle fills a q with fixed texts and a caller-chosen cover URL, and card wraps
 * it in a view inside one started Activity. The impression test serves an 8 by 8 PNG and polls the
 * main looper until the cover loads. Other tests resize the view and idle the looper so layout
 * passes run. They also read the private pulse animator through reflection and walk the view tree
 * with find to locate the play button and the CTA.
 */
package com.facebook.ads.internal.view.cyoa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.e;
import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.i;
import com.facebook.ads.internal.adapters.b.q;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.adchoices.m;
import com.facebook.ads.internal.view.component.AdLinkView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adserver.RecordingServer;

@RunWith(RobolectricTestRunner.class)
public class CyoaAdViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Map<String, String>> impressions = new ArrayList<>();

    /**
     * The dynamic proxy records args[1] of every logImpression call and returns null for every
     * method. So the card may only call methods whose return type is void or an object.
     */
    @SuppressWarnings("unchecked")
    private final com.facebook.ads.internal.s.c logger = (com.facebook.ads.internal.s.c) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{com.facebook.ads.internal.s.c.class},
            (proxy, method, args) -> {
                if (method.getName().equals("logImpression")) {
                    impressions.add((Map<String, String>) args[1]);
                }
                return null;
            });

    private q bundle(String coverUrl) {
        // Apart from the cover, the media URLs are empty strings.
        return new q("token", new q.a(""), new q.a(coverUrl),
                new q.b("Title", "Body", "Subtitle", "Footer", e.a.a), new i("http://127.0.0.1/cta", "Play"),
                new q.c(""));
    }

    private CyoaAdView card(String coverUrl) {
        return new CyoaAdView(activity, bundle(coverUrl), logger, new com.facebook.ads.internal.x.a(new View(activity), 50, null),
                new w(), null);
    }

    /**
     * Advances the main looper's clock by ms, running every task posted for that span, including
     * layout passes.
     */
    private static void idle(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void impressionIsLoggedOnceTheCoverHasLoadedAndTheCardIsViewable() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        RecordingServer server = new RecordingServer().serve("/cover.png", 200, png.toByteArray());
        try {
            CyoaAdView view = card(server.url("/cover.png"));
            // Expected to come back as the string "2" under ad_intro_position in the logged map.
            view.setAdIntroPosition(2);
            view.setViewability(true);
            // Nothing is logged while the cover is still loading, even though the card is already
            // viewable.
            assertTrue(impressions.isEmpty());
            // Polls about 5 seconds at most, idling the looper so the decoded cover is delivered.
            for (int n = 0; n < 100 && impressions.isEmpty(); n++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, impressions.size());
            Map<String, String> logged = impressions.get(0);
            assertEquals("true", logged.get("is_cyoa"));
            assertEquals("2", logged.get("ad_intro_position"));
            assertTrue(logged.containsKey("touch") && logged.containsKey("vp"));
        } finally {
            server.stop();
        }

        // A cover that does not load never makes an impression.
        CyoaAdView failed = card("");
        // Viewable, but with a cover that cannot load from an empty URL.
        failed.setViewability(true);
        assertEquals(1, impressions.size());
    }

    @Test
    public void hiddenOrReportedCardFollowsTheSize() {
        CyoaAdView view = card("");
        // 1000 by 1000 leaves room for the full card. idle lets the layout pass run.
        activity.setContentView(view, new ViewGroup.LayoutParams(1000, 1000));
        idle(100);
        com.facebook.ads.internal.f.c info = new com.facebook.ads.internal.f.c("key", "AdChoices");
        // After the report, the card is expected to hold one child, a view.a.a.
        view.setAdInfo(info, com.facebook.ads.internal.f.b.a.a);
        assertTrue(view.hasAdInfo());
        assertEquals(1, view.getChildCount());
        assertTrue(view.getChildAt(0) instanceof com.facebook.ads.internal.view.a.a);

        // Too small for the card: only the message, re-rendered on the next layout.
        view.setLayoutParams(new android.widget.FrameLayout.LayoutParams(100, 100));
        // The 100 by 100 size is picked up on the next layout, which idle runs.
        idle(100);
        assertEquals(1, view.getChildCount());
        // The only child is then a TextView showing the string from f.a.k.
        assertEquals(com.facebook.ads.internal.f.a.k(activity), ((TextView) view.getChildAt(0)).getText().toString());
    }

    @Test
    public void pulsePausesResumesAndStops() throws Exception {
        CyoaAdView view = card("");
        view.startPulseAnimation(true, 400);
        // The animator is private, so reflection reads it to check its running and paused state.
        java.lang.reflect.Field field = CyoaAdView.class.getDeclaredField("animator");
        field.setAccessible(true);
        android.animation.ObjectAnimator pulse = (android.animation.ObjectAnimator) field.get(view);
        assertTrue(pulse.isRunning());
        // Starting with true sets the scale to 1.01 immediately.
        assertEquals(1.01f, view.getScaleX(), 0.0001f);
        view.pauseAnimation();
        assertTrue(pulse.isPaused());
        view.resumeAnimation();
        assertTrue(!pulse.isPaused() && pulse.isRunning());
        view.stopAnimation();
        view.resumeAnimation();
        // Resuming after stopAnimation does not restart the old animator.
        assertTrue(!pulse.isRunning());
        view.startPulseAnimation(false, 400);
        assertEquals(0.99f, view.getScaleX(), 0.0001f);
        // Starting with false sets the scale to 0.99 and stores a new animator, leaving the old
        // one stopped.
        assertTrue(!pulse.isRunning() && field.get(view) != pulse);
    }

    @Test
    public void layoutOptionsMoveThePlayButtonAndFollowTheParent() {
        CyoaAdView view = card("");
        LinearLayout row = new LinearLayout(activity);
        row.addView(view, new LinearLayout.LayoutParams(10, 10));
        view.setFullWidthLayout(true);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
        // Inside a LinearLayout, full-width mode is expected to set the width to MATCH_PARENT and
        // the height to 0.
        assertEquals(0, view.getLayoutParams().height);

        m play = find(view, m.class);
        // The play button is found by a depth-first search and starts nested below the view, not
        // as its direct child.
        assertTrue(play.getParent() != view);
        view.setShouldPlayButtonOnTop(true);
        // setShouldPlayButtonOnTop moves the button to the view itself, and false moves it back
        // down.
        assertSame(view, play.getParent());
        view.setShouldPlayButtonOnTop(false);
        assertTrue(play.getParent() != view);
    }

    @Test
    public void bottomBarLaysOutByOrientationAndRevealsItsCta() {
        int[] colors = {1, 2, 3, 4, 5, 6};
        a bar = new a(activity, 40, new h(colors, colors), logger, null, false, false,
                new com.facebook.ads.internal.x.a(new View(activity), 50, null), new w());
        bar.setInfo(bundle(""));
        // Landscape makes the bar horizontal. The CTA becomes a direct child, hidden at first.
        bar.a(Configuration.ORIENTATION_LANDSCAPE);
        assertEquals(LinearLayout.HORIZONTAL, bar.getOrientation());
        AdLinkView cta = find(bar, AdLinkView.class);
        assertSame(bar, cta.getParent());
        assertEquals(View.GONE, cta.getVisibility());
        assertTrue(find(bar, TextView.class) != null);

        bar.a(Configuration.ORIENTATION_PORTRAIT);
        assertEquals(LinearLayout.VERTICAL, bar.getOrientation());
        // Portrait makes the bar vertical with exactly two children. bar.a() then shows the CTA.
        assertEquals(2, bar.getChildCount());
        bar.a();
        assertEquals(View.VISIBLE, cta.getVisibility());
    }

    /**
     * Pre-order, depth-first search that includes root. It returns the first view of the given
     * type in child order, or null if there is none.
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
}
