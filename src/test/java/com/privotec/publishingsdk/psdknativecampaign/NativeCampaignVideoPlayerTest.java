/*
 * Checks that the native campaign player places a TextureView in its container at a rectangle
 * given in percent of the real display, attaches the container to the given parent, loops playback
 * once the surface exists, reports a tap, and empties the container on stop. Robolectric's
 * ShadowMediaPlayer only plays data sources registered with addMediaInfo, so the temp file's URI
 * is registered before show. The surface callback and the touch are sent by hand, and the private
 * media player is read by reflection.
 */
package com.privotec.publishingsdk.psdknativecampaign;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.TextureView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.privotec.publishingsdk.core.PublishingSDKAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeCampaignVideoPlayerTest {
    private final List<String> events = new ArrayList<>();

    @Test
    public void showsAtPercentRectLoopsTapsAndStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout container = new RelativeLayout(activity);
        FrameLayout parent = new FrameLayout(activity);
        NativeCampaignVideoPlayer player = new NativeCampaignVideoPlayer(new PublishingSDKAppInfo(activity), container);
        // The file stays empty; playback is simulated from the registered media info, not from its
        // contents.
        File video = File.createTempFile("campaign", ".mp4");
        // MediaInfo(1000, 0) gives a duration of 1000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.fromFile(video)), new ShadowMediaPlayer.MediaInfo(1000, 0));

        player.show(50, 50, 50, 20, 90, video.getPath(), false, new NativeCampaignVideoPlayerDelegate() {
            @Override
            public void onClicked() {
                events.add("clicked");
            }

            @Override
            public void removeFromView() {
                events.add("removed");
            }
        }, parent);

        DisplayMetrics dm = new DisplayMetrics();
        // The expected geometry is computed from the real display size, including system
        // decorations.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        TextureView view = (TextureView) container.getChildAt(0);
        assertSame(container, parent.getChildAt(0));
        // On a 1080×1920 display, the expected values are width 540, height 384, x 270, y 768 and
        // rotation 90, which fits a 50%×20% view centred at 50%, 50%: x = 540 − 540/2, y = 960 −
        // 384/2. The x and y values are integer-divided before the float cast.
        assertEquals(asList(dm.widthPixels / 2, dm.heightPixels / 5, (float) (dm.widthPixels / 4), (float) (dm.heightPixels * 4 / 10), 90f),
                asList(view.getLayoutParams().width, view.getLayoutParams().height, view.getX(), view.getY(), view.getRotation()));

        // Nothing renders under Robolectric, so the surface listener is called directly; playback
        // starts from this callback.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 10, 10);
        // mMediaPlayer is private, so it is read by reflection to check looping playback.
        Field f = NativeCampaignVideoPlayer.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        MediaPlayer mediaPlayer = (MediaPlayer) f.get(player);
        assertTrue(mediaPlayer.isPlaying() && mediaPlayer.isLooping());

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) is enough to produce the "clicked" event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // stop removes the view from the container and calls removeFromView on the delegate.
        player.stop();
        assertEquals(0, container.getChildCount());
        assertEquals(asList("clicked", "removed"), events);
    }
}
