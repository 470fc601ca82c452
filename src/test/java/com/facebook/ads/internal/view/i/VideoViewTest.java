/*
 * Robolectric tests for VideoView cover playback through its states, a failed load, aspect-ratio
 * sizing, touches and the media controller, and the choice of player by a stored setting. view
 * subscribes one listener per given event class to the view's bus, and each listener appends what
 * it receives to the shared events list. count tallies that list by class, so assertions compare
 * how many events of each kind were published. Media are faked with ShadowMediaPlayer: setUp
 * registers VIDEO with a duration of 5000 ms, and player reads the MediaPlayer inside the texture
 * view by reflection.
 */
package com.facebook.ads.internal.view.i;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.facebook.ads.internal.o.d;
import com.facebook.ads.internal.o.f;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.e;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.m;
import com.facebook.ads.internal.view.i.b.o;
import com.facebook.ads.internal.view.i.b.t;
import com.facebook.ads.internal.view.i.b.u;
import com.facebook.ads.internal.view.i.b.w;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    static final Uri VIDEO = Uri.parse("http://127.0.0.1:1/video.mp4");

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<d> events = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    /**
     * Only the listed types get a subscriber, so events of any other type never reach the list.
     */
    @SuppressWarnings("unchecked")
    private VideoView view(Class<? extends d>... types) {
        VideoView view = new VideoView(context);
        for (final Class<? extends d> type : types) {
            view.getEventBus().a(new f() {
                @Override
                public Class a() {
                    return type;
                }

                @Override
                public void a(d event) {
                    events.add(event);
                }
            });
        }
        return view;
    }

    private int count(Class<? extends d> type) {
        int n = 0;
        for (d event : events) {
            n += type.isInstance(event) ? 1 : 0;
        }
        return n;
    }

    /**
     * Reads a private field named player from the texture view, so this helper depends on that
     * field's name.
     */
    static MediaPlayer player(VideoView view) {
        return ReflectionHelpers.getField(view.getTextureView(), "player");
    }

    @Test
    public void playsAVideoAndPublishesItsStates() {
        VideoView view = view(m.class, k.class, o.class, w.class, i.class, c.class, t.class);
        view.setVideoURI(VIDEO);
        // Preparation completes on the main looper, so the looper must idle before isPrepared, the
        // single m event and the 5000 ms duration are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(view.isPrepared());
        assertEquals(1, count(m.class));
        assertEquals(5000, view.getDuration());

        view.play(com.facebook.ads.internal.view.i.a.a.b);
        // One second of looper time while playing must give at least four o events and a position
        // of at least 1000 ms.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(view.isPlayingState());
        assertEquals(1, count(k.class));
        assertEquals(com.facebook.ads.internal.view.i.a.a.b, view.getVideoStartReason());
        // The progress ticks publish the progress event, not the volume event.
        assertTrue(count(o.class) >= 4);
        assertEquals(0, count(w.class));
        assertTrue(view.getCurrentPositionInMillis() >= 1000);

        // setVolume must publish exactly one w event and set the player's left volume to 0.25.
        view.setVolume(0.25f);
        assertEquals(1, count(w.class));
        assertEquals(0.25f, shadowOf(player(view)).getLeftVolume(), 0f);

        // Here setPlaying(true) is followed by the paused state and exactly one i event.
        view.setPlaying(true);
        ShadowLooper.idleMainLooper();
        assertTrue(view.isPausedState());
        assertEquals(1, count(i.class));
        // The o count is stored so that the seek below can be shown to add exactly one o event.
        int progress = count(o.class);
        view.seekTo(3000);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(3000, view.getCurrentPositionInMillis());
        // A seek reports its position as progress, not completion, and no ticks run while paused.
        assertEquals(progress + 1, count(o.class));
        assertEquals(0, count(c.class));

        view.play(com.facebook.ads.internal.view.i.a.a.b);
        // Three seeks while playing, each followed by an idle. The check below allows at most six
        // ticks in the next second, so repeated seeks must not start extra chains of ticks.
        for (int n = 0; n < 3; n++) {
            view.seekTo(2000);
            ShadowLooper.idleMainLooper();
        }
        progress = count(o.class);
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Seeks while playing leave one chain of about five ticks a second.
        assertTrue(count(o.class) - progress <= 6);
        // Three more seconds carry playback from about 3000 ms past the 5000 ms end. That must
        // give state g and exactly one c event.
        ShadowLooper.idleMainLooper(3000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(com.facebook.ads.internal.view.i.d.d.g, view.getState());
        assertEquals(1, count(c.class));

        // stopPlayback must return the view to state a and publish exactly one t event.
        view.stopPlayback();
        ShadowLooper.idleMainLooper();
        assertEquals(com.facebook.ads.internal.view.i.d.d.a, view.getState());
        assertEquals(1, count(t.class));
    }

    @Test
    public void aVideoThatCannotLoadPublishesAnError() {
        VideoView view = view(e.class, m.class);
        Uri missing = Uri.parse("http://127.0.0.1:1/missing.mp4");
        // addException makes preparing this source throw an IOException. The view must then end in
        // state h with one e event and no m event.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, missing), new java.io.IOException("no such video"));
        view.setVideoURI(missing);
        ShadowLooper.idleMainLooper();
        assertEquals(com.facebook.ads.internal.view.i.d.d.h, view.getState());
        assertEquals(1, count(e.class));
        assertEquals(0, count(m.class));
    }

    @Test
    public void sizesTheVideoToItsAspectRatio() {
        VideoView view = view();
        view.setVideoURI(VIDEO);
        ShadowLooper.idleMainLooper();
        // After preparation, the shadow's reported video size is set to 1920x1080 so that the
        // measurement uses that ratio.
        ReflectionHelpers.setField(shadowOf(player(view)), "videoWidth", 1920);
        ReflectionHelpers.setField(shadowOf(player(view)), "videoHeight", 1080);
        View container = view.getVideoView();
        // An exact 1000x1000 spec gives width 1000 and height 1000*1080/1920 = 562.5, cut to 562,
        // so the exact height is not kept. Width 960 with an unspecified height gives
        // 960*1080/1920 = 540.
        container.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assertEquals(1000, container.getMeasuredWidth());
        assertEquals(562, container.getMeasuredHeight());
        container.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(540, container.getMeasuredHeight());

        // any overlay given to the container is laid out over the whole video
        com.facebook.ads.internal.view.adchoices.h overlay = new com.facebook.ads.internal.view.adchoices.h(context);
        ((d_2) container).a(overlay);
        // Laying the container out at 960x540 must lay the overlay out at the same 960x540.
        container.layout(0, 0, 960, 540);
        assertEquals(asList(960, 540), asList(overlay.getWidth(), overlay.getHeight()));
    }

    @Test
    public void publishesTouchesAndShowsControlsAtTheAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        VideoView view = new VideoView(activity);
        // The view gets a 400x300 slot inside the content of a set-up activity, so it is attached
        // to a window.
        root.addView(view, 400, 300);
        activity.setContentView(root);
        view.getEventBus().a(new com.facebook.ads.internal.o.f<u>() {
            @Override
            public Class<u> a() {
                return u.class;
            }

            @Override
            public void a(u event) {
                events.add(event);
            }
        });
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (10,10) on the view must publish exactly one u event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(1, count(u.class));

        view.setControlsAnchorView(root);
        view.setVideoURI(VIDEO);
        ShadowLooper.idleMainLooper();
        // controller is a private field of the texture view, read by reflection. It is hidden
        // after loading, and an ACTION_UP on the texture view must show it once an anchor is set.
        MediaController controller = ReflectionHelpers.getField(view.getTextureView(), "controller");
        assertFalse(controller.isShowing());
        view.getTextureView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(controller.isShowing());
    }

    @Test
    public void theSettingPicksTheExoPlayerPlayer() {
        // commit writes synchronously, so the VideoView built on the next line already sees
        // adnw_video_exoplayer set to true.
        context.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).edit().putBoolean("adnw_video_exoplayer", true).commit();
        VideoView view = view();
        assertTrue(view.h());
        assertTrue(view.getTextureView() instanceof com.facebook.ads.internal.view.video.a);
        view.setVideoURI(VIDEO);
        // With this player, state b is expected right after setVideoURI with no idle, and release
        // must return the view to state a.
        assertEquals(com.facebook.ads.internal.view.i.d.d.b, view.getState());
        view.release();
        assertEquals(com.facebook.ads.internal.view.i.d.d.a, view.getState());
    }
}
