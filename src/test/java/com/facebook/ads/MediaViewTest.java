/*
 * Robolectric tests of which single child a MediaView shows once a NativeAd is registered on it.
 * The helper ad builds an e from a video_url field, an icon, a cover and cards. bind registers it
 * with the MediaView as both view arguments, and shown finds the one visible child. The cases
 * cover the carousel, video and image choice, a settings switch, icon binding with its error log,
 * listener and destroy calls on a custom renderer, and a cover fetched from a local
 * RecordingServer.
 */
package com.facebook.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.layout.g;
import com.facebook.ads.internal.t.e;
import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import adserver.RecordingServer;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaViewTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final g cover = new g("http://127.0.0.1:9/cover.png");

    private static e ad(g icon, g cover, String video, List<e> cards) {
        Map<String, String> fields = new HashMap<>();
        fields.put("video_url", video);
        return new e(fields, icon, cover, cards);
    }

    /** The one child shown; fails if more than one is. */
    private static View shown(MediaView view) {
        View shown = null;
        for (int i = 0; i < view.getChildCount(); i++) {
            if (view.getChildAt(i).getVisibility() == View.VISIBLE) {
                // Asserting null before each assignment makes a second visible child fail the
                // test; with no visible child the result is null.
                assertNull(shown);
                shown = view.getChildAt(i);
            }
        }
        return shown;
    }

    private MediaView bind(e ad) {
        MediaView view = new MediaView(ctx);
        new NativeAd(ctx, ad).registerViewForInteraction(view, view, null);
        return view;
    }

    @Test
    public void bindsCarouselThenVideoThenCover() {
        // A video URL and two cards that both have a cover: the carousel j is expected over the
        // video, with adapter a.c holding 2 items.
        MediaView carousel = bind(ad(null, cover, "http://127.0.0.1:9/v.mp4",
                Arrays.asList(ad(null, cover, null, null), ad(null, cover, null, null))));
        View shown = shown(carousel);
        assertTrue(shown instanceof j);
        assertTrue(((j) shown).getAdapter() instanceof com.facebook.ads.internal.adapters.a.c);
        assertEquals(2, ((j) shown).getAdapter().getItemCount());
        assertSame(shown, carousel.getAdContentsView());

        // Same ad, but the second card has no cover, so the video renderer is expected instead of
        // a carousel.
        MediaView video = bind(ad(null, cover, "http://127.0.0.1:9/v.mp4",
                Arrays.asList(ad(null, cover, null, null), ad(null, null, null, null))));
        assertTrue(shown(video) instanceof DefaultMediaViewVideoRenderer);

        // An empty video URL and no cards fall back to the cover image in c.b, whose body image
        // view is the contents view.
        MediaView image = bind(ad(null, cover, "", null));
        assertTrue(shown(image) instanceof com.facebook.ads.internal.view.c.b);
        assertSame(((com.facebook.ads.internal.view.c.b) shown(image)).getBodyImageView(), image.getAdContentsView());
    }

    @Test
    public void settingPicksTheOtherCarouselAdapter() {
        // With adnw_carousel_alt_adapter set to true in the FBAdPrefs preferences, a one-card
        // carousel is expected to use adapter a.b instead of a.c.
        ctx.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).edit().putBoolean("adnw_carousel_alt_adapter", true).commit();
        MediaView carousel = bind(ad(null, cover, null, Collections.singletonList(ad(null, cover, null, null))));
        assertTrue(((j) shown(carousel)).getAdapter() instanceof com.facebook.ads.internal.adapters.a.b);
    }

    @Test
    public void bindsIconAndReportsAMissingOne() {
        MediaView icon = new MediaView(ctx);
        // The two-argument registration binds the MediaView as the icon. With a null icon an
        // ImageView is still shown, and an error is logged.
        new NativeAd(ctx, ad(null, cover, null, null)).registerViewForInteraction(icon, icon);
        View shown = shown(icon);
        assertTrue(shown instanceof ImageView);
        assertSame(shown, icon.getAdContentsView());
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FBAudienceNetwork")) {
            // The && reads throwable only for the 1007 message, and |= keeps the result true once
            // any log item matches.
            reported |= item.msg.equals("api error 1007") && item.throwable.getMessage().startsWith("Native Ad Icon is null");
        }
        assertTrue(reported);
        // A MediaView bound as an icon is expected to reject a video renderer.
        assertThrows(IllegalStateException.class, () -> icon.setVideoRenderer(new DefaultMediaViewVideoRenderer(ctx)));
    }

    @Test
    public void customRendererTellsTheListenerAndIsDestroyed() {
        final List<String> heard = new ArrayList<>();
        MediaViewVideoRenderer renderer = new MediaViewVideoRenderer(ctx) {
            @Override
            public void destroy() {
                heard.add("destroy");
                super.destroy();
            }
        };
        final MediaView view = new MediaView(ctx);
        view.setVideoRenderer(renderer);
        view.setListener(new MediaViewListener() {
            public void onPlay(MediaView mediaView) {
                // Records whether the callback received this very MediaView, which the expected
                // "play true" checks.
                heard.add("play " + (mediaView == view));
            }

            public void onPause(MediaView mediaView) {
                heard.add("pause");
            }

            public void onComplete(MediaView mediaView) {
                heard.add("complete");
            }

            public void onVolumeChange(MediaView mediaView, float volume) {
                heard.add("volume " + volume);
            }
        });
        new NativeAd(ctx, ad(null, cover, "http://127.0.0.1:9/v.mp4", null)).registerViewForInteraction(view, view, null);
        assertSame(renderer, shown(view));
        VideoView video = (VideoView) renderer.getVideoView();
        // As the assertion below requires, these two published events must reach the listener as
        // one play and one complete, with no pause or volume call.
        video.getEventBus().a(new com.facebook.ads.internal.view.i.b.k());
        video.getEventBus().a(new com.facebook.ads.internal.view.i.b.c(5, 5));
        // Destroying the MediaView is expected to destroy the custom renderer, which adds
        // "destroy" last.
        view.destroy();
        assertEquals(Arrays.asList("play true", "complete", "destroy"), heard);
    }

    /** Binds a cover served locally and waits until the ad has heard that it loaded. */
    private com.facebook.ads.internal.view.c.b loadCover(String path) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 80x40 PNG is served, and the view below is laid out at 400x200, five times larger on
        // each side.
        Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        RecordingServer server = new RecordingServer().serve(path, 200, png.toByteArray());
        try {
            e ad = ad(null, new g(server.url(path)), null, null);
            MediaView view = new MediaView(ctx);
            view.layout(0, 0, 400, 200);
            new NativeAd(ctx, ad).registerViewForInteraction(view, view, null);
            // Up to 100 rounds of 50 ms, about 5 seconds in all, idling the main looper after each
            // sleep so callbacks posted there run.
            for (int n = 0; n < 100 && !ad.f(); n++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(ad.f());
            return (com.facebook.ads.internal.view.c.b) shown(view);
        } finally {
            // This runs even when an assertion fails, so each call's server is always stopped.
            server.stop();
        }
    }

    @Test
    public void coverLoadsOnItsBlurUnlessTheSettingSkipsIt() throws Exception {
        com.facebook.ads.internal.view.c.b blurred = loadCover("/blurred.png");
        // With blur on, the background is a BitmapDrawable and the decoded cover is 400x200, the
        // view's size rather than the served 80x40.
        assertTrue(blurred.getBackground() instanceof BitmapDrawable);
        Bitmap decoded = ((BitmapDrawable) blurred.getBodyImageView().getDrawable()).getBitmap();
        assertEquals(Arrays.asList(400, 200), Arrays.asList(decoded.getWidth(), decoded.getHeight()));

        // The adnw_media_view_no_blur setting should leave the background without a
        // BitmapDrawable; the second load uses a new path and its own server.
        ctx.getSharedPreferences("FBAdPrefs", Context.MODE_PRIVATE).edit().putBoolean("adnw_media_view_no_blur", true).commit();
        assertTrue(!(loadCover("/plain.png").getBackground() instanceof BitmapDrawable));
    }
}
