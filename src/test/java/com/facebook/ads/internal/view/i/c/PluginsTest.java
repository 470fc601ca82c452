/*
 * Robolectric tests for overlays added to a VideoView, namely k, l, i, e and a. Each is checked
 * against playback state, clicks or touches. load adds the overlay before setting VIDEO, which
 * setUp registers at 5000 ms, so the overlay sees the events published while the video loads. idle
 * advances the main looper by the given milliseconds, touch sends one event at (1,1), layout
 * measures within at most 400x100, and run steps an animation from now to 300 ms later. Several
 * checks read private fields or static accessors on the overlays.
 */
package com.facebook.ads.internal.view.i.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.a.b;
import com.facebook.ads.internal.view.i.d.d;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {
    private static final Uri VIDEO = Uri.parse("http://127.0.0.1:1/video.mp4");

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private VideoView load(b overlay) {
        VideoView view = new VideoView(context);
        view.addOverlay(overlay);
        view.setVideoURI(VIDEO);
        return view;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static boolean touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        return view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * The first getTransformation call starts the animation at now, and the second advances it by
     * 300 ms. That is far enough for the width and expanded-state checks that follow in the badge
     * test.
     */
    private static void run(android.view.animation.Animation animation) {
        long now = SystemClock.uptimeMillis();
        animation.getTransformation(now, new android.view.animation.Transformation());
        animation.getTransformation(now + 300, new android.view.animation.Transformation());
    }

    @Test
    public void spinnerShowsUntilTheVideoIsPrepared() {
        k spinner = new k(context);
        VideoView view = load(spinner);
        // The overlay is attached to the view itself. It stays visible until preparation, which
        // idle(0) lets complete, and then it must be GONE.
        assertSame(view, spinner.getParent());
        assertEquals(View.VISIBLE, spinner.getVisibility());
        idle(0);
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void playPauseToggleFollowsAndDrivesPlayback() {
        l toggle = new l(context);
        VideoView view = load(toggle);
        idle(0);
        // showsPlay is a private field of the button that l.getButton returns. After preparation
        // and before any play it must be true.
        boolean showsPlay = ReflectionHelpers.getField(l.getButton(toggle), "showsPlay");
        assertTrue(showsPlay);

        // The first click must move the view to state d with showsPlay false. The second click
        // must move it to state e with showsPlay true.
        toggle.performClick();
        idle(0);
        assertEquals(d.d, view.getState());
        showsPlay = ReflectionHelpers.getField(l.getButton(toggle), "showsPlay");
        assertFalse(showsPlay);

        toggle.performClick();
        idle(0);
        assertEquals(d.e, view.getState());
        showsPlay = ReflectionHelpers.getField(l.getButton(toggle), "showsPlay");
        assertTrue(showsPlay);
    }

    @Test
    public void skipButtonCountsDownThenStopsTheVideo() {
        // Built with a count of 2 and the texts Skip and Done, so before playback the label reads
        // "Skip 2".
        i skip = new i(context, 2, "Skip", "Done");
        VideoView view = load(skip);
        TextView label = (TextView) skip.getChildAt(0);
        assertEquals("Skip 2", label.getText().toString());
        view.play(com.facebook.ads.internal.view.i.a.a.b);
        // After 1100 ms of playback the label reads "Skip 1". A click at that point must leave the
        // state at d, so the video keeps playing while the countdown runs.
        idle(1100);
        assertEquals("Skip 1", label.getText().toString());
        label.performClick();
        assertEquals(d.d, view.getState());

        // One more second ends the countdown and the label reads "Done". A click then stops the
        // video, and state a is reached after the looper idles.
        idle(1000);
        assertEquals("Done", label.getText().toString());
        label.performClick();
        idle(0);
        assertEquals(d.a, view.getState());
    }

    @Test
    public void ctaPostsItsClickAndRunsTheAdAction() {
        // e is given the landing URL, the result of s.d.a(context), a placement string and the
        // label text "Install".
        e cta = new e(context, "http://127.0.0.1:1/landing", com.facebook.ads.internal.s.d.a(context), "placement", "Install");
        VideoView view = load(cta);
        final List<Object> clicks = new ArrayList<>();
        view.getEventBus().a(new com.facebook.ads.internal.o.f<com.facebook.ads.internal.view.i.b.b>() {
            @Override
            public Class<com.facebook.ads.internal.view.i.b.b> a() {
                return com.facebook.ads.internal.view.i.b.b.class;
            }

            @Override
            public void a(com.facebook.ads.internal.view.i.b.b event) {
                clicks.add(event);
            }
        });
        TextView label = (TextView) cta.getChildAt(0);
        assertEquals("Install", label.getText().toString());
        // One click must post exactly one b on the bus and start an ACTION_VIEW intent for the
        // landing URL.
        label.performClick();
        assertEquals(1, clicks.size());
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:1/landing", opened.getDataString());

        // After the video URI is set to null, a further click must post no additional b event.
        view.setVideoURI((Uri) null);
        label.performClick();
        assertEquals(1, clicks.size());
    }

    @Test
    public void adChoicesBadgeExpandsOpensItsLinkAndCollapses() {
        a badge = new a(context, "http://127.0.0.1:1/adchoices", "", new float[]{2, 2, 2, 2});
        a.a_2 label = (a.a_2) badge.getChildAt(0);
        layout(badge);
        // The width in the collapsed state is stored so the label can be compared after expanding
        // and after collapsing.
        int collapsed = label.getWidth();

        // The first ACTION_DOWN must expand the label without opening any link. After the
        // animation runs and layout is redone, the label must be wider.
        assertTrue(touch(label, MotionEvent.ACTION_DOWN));
        assertTrue(a.a_2.isExpanded(label));
        assertNull(shadowOf(context).getNextStartedActivity());
        run(label.getAnimation());
        layout(badge);
        assertTrue(label.getWidth() > collapsed);

        // A second ACTION_DOWN while the label is expanded must open the adchoices link.
        assertTrue(touch(label, MotionEvent.ACTION_DOWN));
        assertEquals("http://127.0.0.1:1/adchoices", shadowOf(context).getNextStartedActivity().getDataString());

        // 3000 ms of idle must put a CollapseAnimation on the label. Running it clears the
        // expanded state, and the width returns to the collapsed value.
        idle(3000);
        android.view.animation.Animation collapse = label.getAnimation();
        assertTrue(collapse instanceof a.a_2.CollapseAnimation);
        run(collapse);
        assertFalse(a.a_2.isExpanded(label));
        layout(badge);
        assertEquals(collapsed, label.getWidth());
    }
}
