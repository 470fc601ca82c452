/*
 * Tests layout selection and the full-screen ad layouts under Robolectric. config builds an e with
 * a shared media view and the AdLinkViewTest host, and ad builds an l from media width and height
 * plus a link. The static a_2.a overloads are checked for their ratio result and their yes/no
 * decisions. Layouts b and f are then filled with ad(...) and their child trees are walked to
 * check where the media, texts and button end up. The last test checks title block j when the
 * title is empty.
 */
package com.facebook.ads.internal.view.component.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.i;
import com.facebook.ads.internal.adapters.b.l;
import com.facebook.ads.internal.s.RecordingEvents;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.adchoices.o;
import com.facebook.ads.internal.view.component.AdLinkViewTest;
import com.facebook.ads.internal.view.component.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FullScreenLayoutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> host = new ArrayList<>();
    private final View media = new View(app);

    /**
     * The plugin argument may be null, as the card test shows. Every layout built here shares the
     * fields host and media.
     */
    private e config(o plugin) {
        return new e(app, new RecordingEvents(), AdLinkViewTest.host(host), media,
                new com.facebook.ads.internal.x.a(media, 50, null), new w(),
                new e.a(new com.facebook.ads.internal.adapters.b.o.a("Page", null), "token"), plugin, new View(app), 0, 1);
    }

    private static l ad(int width, int height) {
        return new l(new l.a("Title", "Description"), new l.b(width, height), new i("https://127.0.0.1/x", "Open"));
    }

    @Test
    public void layoutChoiceFollowsMediaRatioAndSpaceLeft() {
        // 1200 / 628 is about 1.911. A height of 0 is expected to give -1 rather than a division
        // by zero.
        assertEquals(1200f / 628, a_2.a(ad(1200, 628)), 0.001);
        assertEquals(-1f, a_2.a(ad(1200, 0)), 0);
        assertTrue(a_2.a(0.5));
        assertFalse(a_2.a(1.0));
        assertTrue(a_2.a(2, 0, 1.91));
        // Read from the system display metrics so the assertion below holds for whatever screen
        // size Robolectric configures.
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        assertFalse(a_2.a(1, 0, 1.91));
        // The same ratio 1.91 flips from false to true once the second argument comes within 100
        // pixels of the screen height.
        assertTrue(a_2.a(1, screenHeight - 100, 1.91));
    }

    @Test
    public void fullBleedPutsTextsAndButtonOverTheMedia() {
        b layout = new b(config(new o(app)), AdLinkViewTest.COLORS, true);
        layout.a(ad(1200, 628), "token", 1.91);
        // a() is expected to be true for this full-bleed layout b and false for the card layout f
        // below.
        assertTrue(layout.a());
        assertSame(media, layout.getChildAt(0));
        // Child 1 is a strip whose first child is a row holding the title block and then the
        // button, laid over the media at child 0.
        ViewGroup strip = (ViewGroup) layout.getChildAt(1);
        ViewGroup row = (ViewGroup) strip.getChildAt(0);
        assertSame(layout.getTitleDescContainer(), row.getChildAt(0));
        assertSame(layout.getCtaButton(), row.getChildAt(1));
        assertEquals("Title", layout.getTitleDescContainer().getTitleTextView().getText().toString());
        assertEquals("OPEN", layout.getCtaButton().getText().toString());
    }

    @Test
    public void cardSizesItsMediaToTheRatioAndPinsTheButton() {
        f layout = new f(config(null), true, AdLinkViewTest.COLORS);
        layout.a(ad(1000, 500), "token", 2.0);
        assertFalse(layout.a());
        ViewGroup frame = (ViewGroup) layout.getChildAt(0);
        k card = (k) frame.getChildAt(0);
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The card media height is the screen width minus twice c.a_3, divided by the ratio 2.0
        // and truncated by the int cast. With 1000 pixels left after the margins, the height would
        // be 500.
        assertEquals((int) ((screenWidth - 2 * c.a_3) / 2.0), card.getChildAt(0).getLayoutParams().height);
        assertSame(layout.getTitleDescContainer(), card.getChildAt(1));
        // The button is the layout's own second child, outside the framed card, so it stays in
        // place below the card.
        assertSame(layout.getCtaButton(), layout.getChildAt(1));
        assertEquals("Description", layout.getTitleDescContainer().getDescriptionTextView().getText().toString());
    }

    @Test
    public void titleBlockMovesTheDescriptionUpWhenTitleIsEmpty() {
        j block = new j(app, AdLinkViewTest.COLORS, false, false, false);
        // With an empty title, the description text is expected to move into the title view, the
        // description view to be emptied, and the title to allow 3 lines.
        block.a("", "Only text", null, false, false);
        TextView title = block.getTitleTextView();
        assertEquals("Only text", title.getText().toString());
        assertEquals("", block.getDescriptionTextView().getText().toString());
        assertEquals(3, title.getMaxLines());
    }
}
