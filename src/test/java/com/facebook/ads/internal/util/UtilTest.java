/*
 * Pins the expected results of several helpers in the util package through what they return or
 * change. These cover hex digests of a file and of bytes, stack-trace text and list joining, id
 * counters, backgrounds, scaled sizes and view removal. They also cover touch-delegate bounds, a
 * min SDK value kept in shared preferences, and error reporting. The last test points SdkSettings
 * at a local RecordingServer. It restores the events URL and stops the server in finally, even if
 * an assertion fails.
 */
package com.facebook.ads.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.settings.SdkSettings;

import adserver.Await;
import adserver.RecordingServer;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void md5AndHex() throws Exception {
        File file = File.createTempFile("md5", ".txt");
        Files.write(file.toPath(), "abc".getBytes());
        // The file holds the three bytes of "abc", and the expected digest is 32 lowercase hex
        // digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", i.a(file));
        // Each byte becomes two lowercase hex digits with a leading zero kept: 0x0a gives "0a",
        // and 0xa0 is read unsigned as "a0".
        assertEquals("1fa00a", i.a(new byte[] {0x1f, (byte) 0xa0, 0x0a}));
    }

    @Test
    public void stackTextAndJoin() throws Exception {
        Exception cause = new IllegalStateException("inner");
        String text = s.a(new Exception("outer", cause));
        // The cause is expected in the "Caused by: class: message" form of a printed Java stack
        // trace.
        assertTrue(text, text.contains("outer") && text.contains("Caused by: java.lang.IllegalStateException: inner"));
        // A null throwable gives null, not an empty string.
        assertNull(s.a((Throwable) null));
        // The separator follows every element, the last included: "a" and "b" with "," give
        // "a,b,".
        assertEquals("a,b,", s.a(Arrays.asList("a", "b"), ","));
        // Two frames must yield text that parses as a JSON array of length two.
        assertEquals(2, new org.json.JSONArray(s.a(new StackTraceElement[] {
                new StackTraceElement("C", "m", "F", 1), new StackTraceElement("C", "n", "F", 2)})).length());
    }

    @Test
    public void viewIdsBackgroundsAndDetaching() {
        int first = x.a();
        // Successive calls return consecutive integers.
        assertEquals(first + 1, x.a());
        View view = new View(context);
        x.a(view);
        assertNotEquals(View.NO_ID, view.getId());
        x.a(view, 0xff00ff00);
        assertEquals(0xff00ff00, ((ColorDrawable) view.getBackground()).getColor());
        // The expected value is 10 times scaledDensity, truncated to an int.
        assertEquals((int) (10 * context.getResources().getDisplayMetrics().scaledDensity), x.a(10));

        FrameLayout parent = new FrameLayout(context);
        View other = new View(context);
        parent.addView(view);
        parent.addView(other);
        // Afterwards the parent is empty, so both views passed here were removed from it.
        x.a(view, other);
        assertEquals(0, parent.getChildCount());
        // A null argument must not throw, so reaching the end of the test is the check.
        x.b(null);
    }

    @Test
    public void touchDelegateEnlargesTheChild() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout host = new FrameLayout(activity);
        View child = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(10, 10);
        params.leftMargin = 20;
        params.topMargin = 20;
        host.addView(child, params);
        activity.setContentView(host);
        // The child spans 20 to 30 on both axes. Growing it by 5 on each side gives the expected
        // region 15 to 35.
        x.a(host, child, 5, 5);
        // Drains the main looper before the delegate is read, so any task posted to it has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new Rect(15, 15, 35, 35),
                host.getTouchDelegate().getTouchDelegateInfo().getRegionAt(0).getBounds());
    }

    @Test
    public void minSdkIsResolvedOnceAndKept() throws Exception {
        // Setting the state to d.a.a makes the next call resolve again. The test then waits until
        // the state reaches d.a.c.
        context.getApplicationInfo().minSdkVersion = 19;
        d.state = d.a.a;
        d.a(context);
        // Await polls until the condition holds, because the resolution finishes off the calling
        // path.
        Await.until(() -> d.state == d.a.c);
        assertEquals(19, d.a(context));
        // The value is stored under AppMinSdkVersion in FBAdPrefs. The -1 default only marks a
        // missing key.
        assertEquals(19, context.getSharedPreferences("FBAdPrefs", 0).getInt("AppMinSdkVersion", -1));

        // The app's minSdkVersion changes to 30, yet resolving again still gives 19: the stored
        // preference is kept.
        context.getApplicationInfo().minSdkVersion = 30;
        d.state = d.a.a;
        d.a(context);
        Await.until(() -> d.state == d.a.c);
        assertEquals(19, d.a(context));
    }

    @Test
    public void errorsAreReportedWithTheirCode() throws Exception {
        RecordingServer server = new RecordingServer().serve("/events", 200, new byte[0]);
        SdkSettings.setEventsUrl(server.url("/events"));
        try {
            // Type h.b.h is expected to be reported as code 1007, with the exception message in
            // the posted body.
            com.facebook.ads.internal.w.h.a.b(context, "api", com.facebook.ads.internal.w.h.b.h, new Exception("boom"));
            String body = server.take(5).body;
            assertTrue(body, body.contains("type=error") && body.contains("code=1007") && body.contains("boom"));
        } finally {
            SdkSettings.setEventsUrl(null);
            server.stop();
        }
    }
}
