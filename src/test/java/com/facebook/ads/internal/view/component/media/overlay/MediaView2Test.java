/*
 * Tests media card MediaView2 through an anonymous subclass of a that records calls to pauseVideo.
 * All cards share one coordinator, which carries the volume and the playback state between them.
 * An image card loads its cover from a local RecordingServer. The test then polls the main looper
 * until the assets-loaded callback fires. Video cards are driven by posting events on their video
 * view's event bus. The URLs are never fetched.
 */
package com.facebook.ads.internal.view.component.media.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.facebook.ads.internal.view.component.a.e;
import com.facebook.ads.internal.view.d_2;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.m;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adserver.RecordingServer;

@RunWith(RobolectricTestRunner.class)
public class MediaView2Test {
    /**
     * PNG bytes served as the cover image.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==", Base64.DEFAULT);

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * One instance per test object, shared by every card from card(), so volume and playback set
     * on one card are visible to the others.
     */
    private final com.facebook.ads.internal.view.e.a.a coordinator = new com.facebook.ads.internal.view.e.a.a(
            new d_2(ctx), 1, Collections.emptyList(), null, null);
    /**
     * Each card whose pauseVideo runs is added here, in call order.
     */
    private final List<MediaView2> paused = new ArrayList<>();

    private MediaView2 card() {
        e config = new e(ctx, com.facebook.ads.internal.s.d.a(ctx), null, null, null, null, null, null, null, 0, 0);
        return new a(config, com.facebook.ads.internal.view.e.a.c.a(), "placement", coordinator) {
            @Override
            public void pauseVideo() {
                // Records the call and then delegates, so the card's own pause still happens.
                paused.add(this);
                super.pauseVideo();
            }
        };
    }

    @Test
    public void showsAnImageOrAVideoAndTellsWhenItsAssetHasLoaded() throws Exception {
        final int[] loaded = {0};
        RecordingServer server = new RecordingServer().serve("/cover.png", 200, PNG);
        try {
            MediaView2 image = card();
            image.setOnAssetsLoadedListener(() -> loaded[0]++);
            image.setImageUrl(server.url("/cover.png"));
            assertEquals(View.GONE, image.getVideoView().getVisibility());
            // Polls up to 100 times at 50 ms, about 5 seconds in all, idling the main looper each
            // round because the callback is delivered there. It stops as soon as the count moves.
            for (int n = 0; n < 100 && loaded[0] == 0; n++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, loaded[0]);
        } finally {
            server.stop();
        }

        MediaView2 video = card();
        video.setOnAssetsLoadedListener(() -> loaded[0]++);
        video.setIsVideo(true);
        video.setVideoUrl("http://127.0.0.1:9/clip.mp4");
        assertEquals(View.VISIBLE, video.getVideoView().getVisibility());
        assertTrue(video.isPlayable());
        // The count only reaches 2 once m is posted on the video's event bus. The test treats that
        // event as the video asset having loaded.
        video.getVideoView().getEventBus().a(new m());
        assertEquals(2, loaded[0]);
    }

    @Test
    public void imageThatFailsToLoadIsNotReported() {
        final int[] loaded = {0};
        MediaView2 image = card();
        image.setOnAssetsLoadedListener(() -> loaded[0]++);
        image.setImageUrl("");
        // Asserted immediately, with no waiting, so an empty URL must not produce a callback at
        // all.
        assertEquals(0, loaded[0]);
    }

    @Test
    public void cardsShareVolumeAndPlayOneAtATime() {
        MediaView2 first = card();
        MediaView2 second = card();
        first.setIsVideo(true);
        second.setIsVideo(true);
        first.setVideoUrl("http://127.0.0.1:9/a.mp4");
        second.setVideoUrl("http://127.0.0.1:9/b.mp4");

        first.getVideoView().setVolume(0.25f);
        // The volume set on the first card's video view is read back from the shared coordinator.
        assertEquals(0.25f, coordinator.c().a(), 0f);
        second.syncVolume();
        // syncVolume copies the shared value into the second card.
        assertEquals(0.25f, second.getVideoView().getVolume(), 0f);

        first.getVideoView().getEventBus().a(new k());
        second.getVideoView().getEventBus().a(new k());
        // After k is posted to both cards, the test expects exactly one pause, of the first card.
        assertEquals(Collections.singletonList(first), paused);
    }
}
