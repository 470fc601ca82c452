/*
 * Robolectric tests for a_2, built around a VideoView whose event bus appends every b event to a
 * caller's list. One test checks that a click with a link posts exactly one b and starts an
 * activity for that exact URL. The other checks that a null link does neither.
 */
package com.facebook.ads.internal.view.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.TextView;

import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.b.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CtaButtonTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The subscriber is registered on the video's bus before a_2 is built, so any b posted on a
     * click reaches the list. "Install" is the label text checked on the first child.
     */
    private a_2 button(String url, List<b> clicks) {
        VideoView video = new VideoView(app);
        video.getEventBus().a(new com.facebook.ads.internal.o.f<b>() {
            @Override
            public Class<b> a() {
                return b.class;
            }

            @Override
            public void a(b event) {
                clicks.add(event);
            }
        });
        return new a_2(app, new w(), url, "Install", Color.BLUE, video,
                com.facebook.ads.internal.s.d.a(app), "placement");
    }

    @Test
    public void clickPostsTheEventAndOpensTheLink() {
        List<b> clicks = new ArrayList<>();
        a_2 button = button("http://127.0.0.1:9/landing", clicks);
        assertEquals("Install", ((TextView) button.getChildAt(0)).getText().toString());
        // A synthetic ACTION_DOWN at (5,5) goes through onInterceptTouchEvent before performClick,
        // so the click is preceded by a touch, as it would be on a device.
        button.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.performClick();
        assertEquals(1, clicks.size());
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The data of the started intent must equal the given URL exactly, port included.
        assertEquals(Uri.parse("http://127.0.0.1:9/landing"), opened.getData());
    }

    @Test
    public void clickWithoutLinkDoesNothing() {
        List<b> clicks = new ArrayList<>();
        // With a null URL, a click must post no b event and must start no activity.
        button(null, clicks).performClick();
        assertEquals(0, clicks.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
