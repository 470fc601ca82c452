/*
 * Tests overlays attached to a VideoView against Robolectric's shadow media player. That player
 * plays a registered 5000 ms fake video whose clock moves only when the test idles the main
 * looper. load() adds the overlay before setting the URI and idles once so preparation completes.
 * Each test then plays, idles set times and checks what the overlay shows: countdown text,
 * progress, the mute icon, poster visibility, the big play button and the play/pause colours.
 */
package com.facebook.ads.internal.view.adchoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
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

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OverlaysTest {
    /**
     * Port 1 is never contacted; the shadow player answers from the media info registered for this
     * URI.
     */
    private static final Uri VIDEO = Uri.parse("http://127.0.0.1:1/video.mp4");

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // MediaInfo(5000, 0) means a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, VIDEO), new ShadowMediaPlayer.MediaInfo(5000, 0));
    }

    private VideoView load(b overlay) {
        VideoView view = new VideoView(context);
        // The overlay is added before the URI is set, so it is attached when preparation happens.
        view.addOverlay(overlay);
        view.setVideoURI(VIDEO);
        idle(0);
        return view;
    }

    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static boolean touchUp(h view) {
        long now = SystemClock.uptimeMillis();
        // This is an up event at (1, 1) with the current time. The result is whatever onTouch
        // reports.
        return view.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * The centre pixel tells which icon bitmap is showing without comparing whole images.
     */
    private static int centre(android.graphics.Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void countdownShowsTheRemainingTime() {
        c countdown = new c(context, "{{REMAINING_TIME}} left");
        VideoView view = load(countdown);
        // After 1000 ms of 5000, 4 s remain, shown as 00:04 in place of the placeholder.
        view.play(com.facebook.ads.internal.view.i.a.a.b);
        idle(1000);
        assertEquals("00:04 left", ((TextView) countdown.getChildAt(0)).getText().toString());
    }

    @Test
    public void progressBarFollowsPlaybackAndResetsAtTheEnd() {
        // Each step then stays at the position it starts from: no animation frames run.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        try {
            o bar = new o(context);
            VideoView view = load(bar);
            ProgressBar progress = (ProgressBar) bar.getChildAt(0);
            view.play(com.facebook.ads.internal.view.i.a.a.b);
            idle(2500);
            // This is half of the 5000 ms video. The long-video check below implies a full scale
            // of 10000, so about 5000 is expected, and 4000 leaves slack.
            assertTrue(progress.getProgress() >= 4000);
            idle(3000);
            // Another 3000 ms runs past the end. The state is then d.g and progress is back to 0.
            assertEquals(d.g, view.getState());
            assertEquals(0, progress.getProgress());

            // A five-minute video: 240 s of 300 s is 8000, with no int overflow.
            Uri longVideo = Uri.parse("http://127.0.0.1:1/long.mp4");
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, longVideo), new ShadowMediaPlayer.MediaInfo(300000, 0));
            o longBar = new o(context);
            VideoView longView = new VideoView(context);
            longView.addOverlay(longBar);
            longView.setVideoURI(longVideo);
            idle(0);
            // Seeks before playing, so the position starts at 240 s of the 300 s video.
            longView.seekTo(240000);
            longView.play(com.facebook.ads.internal.view.i.a.a.b);
            idle(500);
            // The 500 ms of playback after the seek moves progress to about 8017 (240.5 s of 300
            // s), within the delta of 20.
            assertEquals(8000, ((ProgressBar) longBar.getChildAt(0)).getProgress(), 20);
        } finally {
            org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        }
    }

    @Test
    public void muteToggleSwitchesTheVolumeAndFollowsIt() {
        f mute = new f(context);
        VideoView view = load(mute);
        // These are reference bitmaps for the two icons, compared by their centre pixel.
        int muted = centre(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.h));
        int soundOn = centre(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.g));

        // The first click mutes from the default volume.
        mute.performClick();
        assertEquals(0f, view.getVolume(), 0f);
        assertEquals(muted, centre(((BitmapDrawable) mute.getDrawable()).getBitmap()));

        view.setVolume(0.5f);
        // Setting a volume from outside switches the icon back to sound on, so the toggle follows
        // the player rather than its own clicks.
        assertEquals(soundOn, centre(((BitmapDrawable) mute.getDrawable()).getBitmap()));
        mute.performClick();
        assertEquals(0f, view.getVolume(), 0f);
        mute.performClick();
        // Unmuting restores 1, not the earlier 0.5.
        assertEquals(1f, view.getVolume(), 0f);
    }

    @Test
    public void posterHidesWhilePlayingAndShowsAtTheEnd() {
        g poster = new g(context);
        VideoView view = load(poster);
        // The poster is placed inside the inner view returned by getVideoView().
        assertSame(view.getVideoView(), poster.getParent());
        view.play(com.facebook.ads.internal.view.i.a.a.b);
        idle(0);
        assertEquals(View.GONE, poster.getVisibility());
        idle(5000);
        // When the 5000 ms video ends, the poster shows again; a null image then hides it.
        assertEquals(View.VISIBLE, poster.getVisibility());
        poster.setImage(null);
        assertEquals(View.GONE, poster.getVisibility());
    }

    @Test
    public void bigPlayButtonAppearsWhenPreparedAndTogglesPlayback() {
        h button = new h(context);
        VideoView view = new VideoView(context);
        view.addOverlay(button);
        view.setVideoURI(VIDEO);
        // The button stays hidden until the player is prepared, which happens on idle.
        assertEquals(View.GONE, button.getVisibility());
        idle(0);
        assertEquals(View.VISIBLE, button.getVisibility());

        // The first tap starts playback (state d.d) and reports the touch handled; the button then
        // shows pause.
        assertTrue(touchUp(button));
        idle(0);
        assertEquals(d.d, view.getState());
        assertFalse(ReflectionHelpers.<Boolean>getField(h.getButton(button), "showsPlay"));
        // The second tap pauses (state d.e) and returns false, and the button shows play again.
        assertFalse(touchUp(button));
        idle(0);
        assertEquals(d.e, view.getState());
        assertTrue(ReflectionHelpers.<Boolean>getField(h.getButton(button), "showsPlay"));
    }

    @Test
    public void playPauseGlyphIsPaintedOpaque() {
        Paint checked = ReflectionHelpers.getField(new m(context, true), "paint");
        Paint unchecked = ReflectionHelpers.getField(new m(context, false), "paint");
        // Both colours carry full alpha 0xFF.
        assertEquals(0xFF72BDDF, checked.getColor());
        assertEquals(0xFFE9E9E9, unchecked.getColor());
    }
}
