/*
 * Checks that TitleView keeps its title hidden until it is set, and shows only the host of an
 * https subtitle URL with a start-side padlock drawable. It also checks that an http URL drops the
 * padlock and an empty subtitle hides the subtitle view.
 */
package com.facebook.ads.internal.view.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleViewTest {
    @Test
    public void showsTitleHostAndPadlockForHttpsOnly() {
        TitleView view = new TitleView(RuntimeEnvironment.getApplication());
        // Children 0 and 1 are taken to be the title and subtitle TextViews. A change in child
        // order breaks these casts.
        TextView title = (TextView) view.getChildAt(0);
        TextView subtitle = (TextView) view.getChildAt(1);
        assertEquals(View.GONE, title.getVisibility());

        view.setTitle("Landing");
        view.setSubtitle("https://shop.example/item?id=1");
        assertEquals("Landing", title.getText().toString());
        assertEquals("shop.example", subtitle.getText().toString());
        // Index 0 of the relative compound drawables is the start side, where the padlock sits.
        assertNotNull(subtitle.getCompoundDrawablesRelative()[0]);

        view.setSubtitle("http://shop.example/item");
        assertNull(subtitle.getCompoundDrawablesRelative()[0]);
        view.setSubtitle("");
        assertEquals(View.GONE, subtitle.getVisibility());
    }
}
