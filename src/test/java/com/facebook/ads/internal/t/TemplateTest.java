/*
 * Checks the view trees that template a and the banner class in view.h build from a small ad field
 * map. The tests assert their rows or children, pixel sizes, call-to-action text and the list of
 * interaction views. ad() supplies the fields. px() converts the dp sizes into the expected pixels
 * by multiplying by x.b and truncating. The cover media view is optional in both templates, and
 * each test checks what changes when it is null.
 */
package com.facebook.ads.internal.t;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.component.d;
import com.facebook.ads.internal.view.component.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only the advertiser name, call to action and body are set. The call to action is a parameter
     * so tests can check its text and the empty case.
     */
    private static e ad(String cta) {
        Map<String, String> fields = new HashMap<>();
        fields.put("advertiser_name", "Advertiser");
        fields.put("call_to_action", cta);
        fields.put("body", "Body text");
        return new e(fields);
    }

    private static int px(int dp) {
        // The int cast truncates: with a factor of 1.5, 110 dp is 165 px, and 15 dp gives 22
        // rather than 22.5.
        return (int) (dp * x.b);
    }

    @Test
    public void templateHasTheRowsAndHeightsOfItsType() {
        MediaView cover = new MediaView(app);
        MediaView icon = new MediaView(app);
        // Type k.a with both a cover and an icon is expected to give three rows.
        a full = new a(app, ad("Install"), new AdOptionsView(app), cover, icon, k.a, new j());
        ViewGroup rows = (ViewGroup) full.getChildAt(0);
        assertEquals(3, rows.getChildCount());
        assertTrue(rows.getChildAt(0) instanceof h);
        // The first row is an h, 110 dp high. The middle row is 180 dp and the action row 110 dp.
        assertEquals(px(110), rows.getChildAt(0).getLayoutParams().height);
        assertEquals(px(180), rows.getChildAt(1).getLayoutParams().height);
        d actions = (d) rows.getChildAt(2);
        assertEquals(px(110), actions.getLayoutParams().height);
        assertEquals("Install", actions.getCallToActionView().getText().toString());
        // The interaction views are the cover first, the icon second and one more view. The
        // template returns itself as getView().
        assertEquals(3, full.getViewsForInteraction().size());
        assertSame(cover, full.getViewsForInteraction().get(0));
        assertSame(icon, full.getViewsForInteraction().get(1));
        assertSame(full, full.getView());

        // Type k.c with no cover and an empty call to action collapses to a single action row, 120
        // dp high.
        a row = new a(app, ad(""), new AdOptionsView(app), null, new MediaView(app), k.c, new j());
        rows = (ViewGroup) row.getChildAt(0);
        assertEquals(1, rows.getChildCount());
        actions = (d) rows.getChildAt(0);
        assertEquals(px(120), actions.getLayoutParams().height);
        // The empty call to action leaves the button INVISIBLE, which keeps its space in the
        // layout, not GONE.
        assertEquals(View.INVISIBLE, actions.getCallToActionView().getVisibility());
        // the body row under the action row
        assertEquals(2, ((LinearLayout) actions.getChildAt(0)).getChildCount());
        // Without a cover only two interaction views remain.
        assertEquals(2, row.getViewsForInteraction().size());

        // the cover is optional: its slot stays empty and it is no interaction view
        for (k type : new k[] {k.a, k.b}) {
            // A fresh icon per loop lets assertSame tell that, with no cover, this template's own
            // icon moves to the first slot.
            MediaView noCoverIcon = new MediaView(app);
            a noCover = new a(app, ad("Install"), new AdOptionsView(app), null, noCoverIcon, type, new j());
            assertEquals(2, noCover.getViewsForInteraction().size());
            assertSame(noCoverIcon, noCover.getViewsForInteraction().get(0));
        }
    }

    @Test
    public void bannerShowsMediaHeaderAndButton() {
        MediaView media = new MediaView(app);
        com.facebook.ads.internal.view.h.b banner =
                new com.facebook.ads.internal.view.h.b(app, ad("Open"), new j(), k.d, media, new AdOptionsView(app));
        // The banner's children are the media view, a header of type view.h.a and the button, in
        // that order.
        assertEquals(3, banner.getChildCount());
        assertSame(media, banner.getChildAt(0));
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.internal.view.h.a);
        Button button = (Button) banner.getChildAt(2);
        assertEquals("Open", button.getText().toString());
        // The media view is 50 dp high and the button is 100 dp wide.
        assertEquals(px(50), media.getLayoutParams().height);
        assertEquals(px(100), button.getLayoutParams().width);
        assertEquals(2, banner.getViewsForInteraction().size());
        // The button follows the media view in the interaction list.
        assertSame(button, banner.getViewsForInteraction().get(1));

        // without a media view only the button is an interaction view
        banner = new com.facebook.ads.internal.view.h.b(app, ad("Open"), new j(), k.d, null, new AdOptionsView(app));
        // Without media only the header and the button remain. The button moves to index 1 and is
        // the sole interaction view.
        assertEquals(2, banner.getChildCount());
        assertEquals(1, banner.getViewsForInteraction().size());
        assertSame(banner.getChildAt(1), banner.getViewsForInteraction().get(0));
    }
}
