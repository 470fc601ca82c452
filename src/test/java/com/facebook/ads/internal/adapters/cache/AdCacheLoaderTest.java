/*
 * Robolectric tests of AdCacheLoader.preload against a RecordingServer that serves video bytes and
 * a 4x4 PNG icon. The listener stores "success" or the AdError in outcome, and the preload helper
 * waits through Await until it is set. The tests then check whether the content URL was swapped
 * for a cached file.
 */
package com.facebook.ads.internal.adapters.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.data.AdContentData;
import com.facebook.ads.internal.adapters.data.AdUnitData;
import com.facebook.ads.internal.adapters.data.ContentType;

import adserver.Await;
import adserver.RecordingServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCacheLoaderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by the listener and read by Await's polling; AtomicReference makes the write visible
     * whichever thread makes it.
     */
    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private RecordingServer server;

    private final AdCacheLoader.CacheListener listener = new AdCacheLoader.CacheListener() {
        public void onSuccess() {
            outcome.set("success");
        }

        public void onError(AdError adError) {
            outcome.set(adError);
        }
    };

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO writes a real PNG on the JVM side, so the icon bytes decode as an image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        server = new RecordingServer()
                .serve("/video.mp4", 200, "video bytes".getBytes())
                .serve("/icon.png", 200, png.toByteArray());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AdContentData preload(String path, boolean failOnError) throws InterruptedException {
        AdContentData content = new AdContentData(ContentType.FILE, server.url(path), server.url("/icon.png"), 1000);
        AdCacheLoader.preload(context, new AdUnitData(new AdUnitData.Header(server.url("/icon.png")),
                new AdUnitData.Layout(content)), failOnError, listener);
        Await.until(() -> outcome.get() != null);
        return content;
    }

    @Test
    public void cachedFileReplacesTheContentUrl() throws Exception {
        AdContentData content = preload("/video.mp4", true);
        assertEquals("success", outcome.get());
        // On success, the content URL becomes a file: URI whose file holds exactly the served
        // bytes.
        assertTrue(content.getUrl(), content.getUrl().startsWith("file:"));
        File file = new File(Uri.parse(content.getUrl()).getPath());
        assertEquals("video bytes", new String(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void failedDownloadIsAnErrorOnlyWhenAsked() throws Exception {
        // The server has no /missing.mp4, so with failOnError true the listener gets CACHE_ERROR.
        preload("/missing.mp4", true);
        assertSame(AdError.CACHE_ERROR, outcome.get());

        // Cleared so the next Await waits for the second preload instead of returning at once on
        // the old error.
        outcome.set(null);
        AdContentData content = preload("/missing.mp4", false);
        assertEquals("success", outcome.get());
        // With failOnError false, the failed download still reports success and the URL stays the
        // remote one.
        assertEquals(server.url("/missing.mp4"), content.getUrl());
    }
}
