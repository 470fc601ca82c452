/*
 * Loads one generated PNG from a local RecordingServer under Robolectric and checks what the d
 * builder leaves in an ImageView or in a b layout. setUp encodes an 80 by 40 image and serves it
 * at a single path, and tearDown stops the server. Each load test passes the shared listener,
 * which writes its boolean into loaded, and then waits until that reference is non-null before
 * asserting. The last test places a bitmap directly into b and checks where the body image is laid
 * out.
 */
package com.facebook.ads.internal.view.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import adserver.Await;
import adserver.RecordingServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageLoadTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Starts as null, and Await.until waits for the first non-null value, so it has to be reset to
     * null before a second load in the same test can be observed.
     */
    private final AtomicReference<Boolean> loaded = new AtomicReference<>();
    private RecordingServer server;

    @Before
    public void setUp() throws Exception {
        BufferedImage image = new BufferedImage(80, 40, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++) {
            // Only row 0 alternates between white and black per column, and every other pixel
            // stays black. These sharp neighbouring values let a blurred copy be recognised by an
            // in-between pixel value.
            image.setRGB(x, 0, x % 2 == 0 ? 0xffffff : 0);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server = new RecordingServer().serve("/img.png", 200, png.toByteArray());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Every callback stores its argument in loaded, so a test sees success as true and failure as
     * false.
     */
    private final e listener = new e() {
        public void a(boolean ok) {
            loaded.set(ok);
        }
    };

    @Test
    public void loadsIntoAnImageViewAtTheAskedSize() throws Exception {
        ImageView view = new ImageView(context);
        // The test expects the 80 by 40 source to come back as a 20 by 10 bitmap after a(20, 10)
        // is called.
        new d(view).a(20, 10).a(listener).a(server.url("/img.png"));
        Await.until(() -> loaded.get() != null);
        assertTrue(loaded.get());
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(20, bitmap.getWidth());
        assertEquals(10, bitmap.getHeight());
    }

    @Test
    public void loadsIntoTheLayoutWithABlurredBackground() throws Exception {
        b layout = new b(context);
        new d(layout).a().a(listener).a(server.url("/img.png"));
        Await.until(() -> loaded.get() != null);
        assertTrue(loaded.get());
        // No size was requested in this chain, and the body image is expected to keep the source
        // width of 80.
        assertEquals(80, ((BitmapDrawable) layout.getBodyImageView().getDrawable()).getBitmap().getWidth());
        Bitmap background = ((BitmapDrawable) layout.getBackground()).getBitmap();
        assertNotNull(background);
        int first = background.getPixel(0, 0);
        // Masking with 0xff keeps the lowest colour channel. A value strictly between 0 and 0xff
        // can only come from mixing the white and black columns, so it shows the background was
        // blurred. The hex string becomes the failure message.
        assertTrue(Integer.toHexString(first), (first & 0xff) > 0 && (first & 0xff) < 0xff);
    }

    @Test
    public void missingImageReportsNotLoaded() throws Exception {
        ImageView view = new ImageView(context);
        new d(view).a(listener).a(server.url("/none.png"));
        Await.until(() -> loaded.get() != null);
        assertFalse(loaded.get());
        // Resets loaded so the empty-string load below is judged on its own result.
        loaded.set(null);
        new d(view).a(listener).a("");
        // The result is read without waiting, so the test expects the failure for an empty URL to
        // be reported synchronously.
        assertFalse(loaded.get());
    }

    @Test
    public void imageIsCentredInTheViewItself() {
        b layout = new b(context);
        layout.a(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), null);
        layout.measure(0, 0);
        // This gives the layout a width of 200 and a height of 100. A 100-wide image centred in it
        // spans (200 - 100) / 2 = 50 to 150, measured from the layout's own left edge and not from
        // the parent's offset of 100.
        layout.layout(100, 50, 300, 150);
        ImageView image = layout.getBodyImageView();
        assertEquals(50, image.getLeft());
        assertEquals(0, image.getTop());
        assertEquals(150, image.getRight());
    }
}
