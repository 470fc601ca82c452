/*
 * Checks header k's texts and its reporting-flow icon using two recursive view-tree walkers. The
 * test sets four texts and switches a(boolean) both ways. After each switch it compares the
 * visible texts in tree order. It then clicks the first clickable descendant and expects the host
 * to receive the flow callback with the header's token.
 */
package com.facebook.ads.internal.view.component;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HeaderTest {
    /**
     * Pre-order, depth-first walk. It returns the view itself when it has click listeners,
     * otherwise the first match among its children in index order, and null when nothing in the
     * subtree matches.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static List<String> shownTexts(View view, List<String> out) {
        // Both INVISIBLE and GONE stop the walk, so children of a hidden group are never
        // collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Texts of length 0 or 1 are left out, so only the real labels are compared.
        if (view instanceof TextView && ((TextView) view).getText().length() > 1) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    @Test
    public void headerShowsItsTextsAndTheIconsOpenTheReportingFlow() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> host = new ArrayList<>();
        k header = new k(app, "token", com.facebook.ads.internal.adapters.b.e.a.a, AdLinkViewTest.host(host));
        header.a("Title", true, 16, 0xff000000);
        header.b("Subtitle", false, 14, 0xff000000);
        header.c("Description", false, 14, 0xff000000);
        header.d("Footer", false, 14, 0xff000000);

        header.a(true);
        // a(true) is expected to show the title, subtitle and footer, and a(false) the title and
        // description.
        assertEquals("[Title, Subtitle, Footer]", shownTexts(header, new ArrayList<String>()).toString());
        header.a(false);
        assertEquals("[Title, Description]", shownTexts(header, new ArrayList<String>()).toString());

        clickable(header).performClick();
        assertEquals("[flow token]", host.toString());
    }
}
