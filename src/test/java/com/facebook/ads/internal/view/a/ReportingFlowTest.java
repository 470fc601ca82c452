/*
 * Walks the ad reporting flow views with simulated clicks on children found by index path. The
 * listener, hostView and hostListener append every callback to log in call order, and
 * RecordingEvents captures what gets submitted. Each test can therefore assert both the sequence
 * of callbacks and the single "n token" event with its data. Flows come from two d.a overloads.
 * One takes a host view and a host listener and is placed in a parent; the other takes a
 * NativeAdLayout whose size decides the kind of flow or none. Stored preference URLs feed the
 * manage and learn-more rows. The last test checks FlowLayout's wrapping arithmetic directly.
 */
package com.facebook.ads.internal.view.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.internal.adapters.p;
import com.facebook.ads.internal.s.RecordingEvents;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.feedback.FlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportingFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingEvents events = new RecordingEvents();
    /**
     * This is the ordered record of listener and host callbacks, often compared whole through
     * toString().
     */
    private final List<String> log = new ArrayList<>();

    private final b listener = new b() {
        @Override
        public void a() {
            log.add("started");
        }

        @Override
        public void a(com.facebook.ads.internal.f.c choice, com.facebook.ads.internal.f.b.a stage) {
            log.add("chose " + choice.a() + " " + stage);
        }

        @Override
        public void a(boolean isCancel) {
            log.add("dismissed " + isCancel);
        }
    };

    private final a_2 hostView = new a_2() {
        @Override
        public void a_(boolean fromFlow) {
            log.add("host paused");
        }

        @Override
        public void b(boolean fromFlow) {
            log.add("host resumed");
        }
    };

    private final a_2.a hostListener = new a_2.a() {
        @Override
        public void a(String event) {
            log.add(event);
        }

        @Override
        public void a(String token, boolean fromNative, @Nullable b flowListener) {
        }
    };

    /**
     * Follows child indexes from the root: child(v, 0, 1) is the second child of v's first child.
     * Every view on the path except the last must be a ViewGroup, or the cast fails.
     */
    private static View child(View view, int... path) {
        for (int index : path) {
            view = ((ViewGroup) view).getChildAt(index);
        }
        return view;
    }

    /**
     * Lays the view out directly so it has a known size without a parent; dp are converted with
     * x.b.
     */
    private static NativeAdLayout layout(int widthDp, int heightDp) {
        NativeAdLayout layout = new NativeAdLayout(RuntimeEnvironment.getApplication());
        layout.layout(0, 0, (int) (widthDp * x.b), (int) (heightDp * x.b));
        return layout;
    }

    @Test
    public void fullScreenFlowWalksMenuOptionsAndCardThenSubmits() {
        c flow = d.a(app, events, "token", hostView, hostListener);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(flow);
        flow.setAdReportingFlowListener(listener);
        // Calling a(true) before a() puts "host paused" ahead of "started" in the log.
        flow.a(true);
        flow.a();
        assertEquals("[host paused, started]", log.toString());

        // menu: report, hide, manage
        ViewGroup menu = (ViewGroup) child(flow, 0, 0);
        assertEquals(3, menu.getChildCount());
        // The first menu row leads to the report options.
        menu.getChildAt(0).performClick();

        // report options as chips; the last one is a leaf
        FlowLayout chips = (FlowLayout) child(flow, 0, 0, 1);
        assertEquals(5, chips.getChildCount());
        // The fifth chip is a leaf. Choosing it reports choice "other" at stage b, and the card
        // then takes the place of the menu.
        chips.getChildAt(4).performClick();
        assertEquals("[host paused, started, chose other b]", log.toString());

        // the final card, with the chosen option
        a card = (a) child(flow, 0, 0);
        assertEquals(com.facebook.ads.internal.f.a.i(app), ((TextView) child(card, 1, 1)).getText().toString());
        // In the full-screen flow, choosing an option alone submits nothing.
        assertTrue(events.events.isEmpty());

        // toggleable: the card's top icon finishes the flow
        child(card, 0, 0).performClick();
        // The card's icon sends the finish event through hostListener.
        assertEquals("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW", log.get(log.size() - 1));
        // b() submits the chosen option as one event whose data carries option "other" and stage
        // "b".
        flow.b();
        assertEquals("[n token]", events.events.toString());
        assertEquals("other", events.data.get(0).get("option"));
        assertEquals("b", events.data.get(0).get("stage"));

        // a tap on the backdrop dismisses
        child(flow, 0).performClick();
        // Dismissing resumes the host first, then reports a cancel, and detaches the flow from its
        // parent.
        assertEquals("dismissed true", log.get(log.size() - 1));
        assertEquals("host resumed", log.get(log.size() - 2));
        assertNull(flow.getParent());

        // a flow that never started has nothing to pass on
        d.a(app, events, "token", hostView, hostListener).b();
        // The count is still one: a flow that was never started submits nothing from b().
        assertEquals(1, events.events.size());
    }

    @Test
    public void fullScreenManageRowOpensTheManageLinkAndSubmits() {
        // commit() writes synchronously, so the URL is in place before the flow is built.
        app.getSharedPreferences("FBAdPrefs", 0).edit().putString("adnw_report_manage_url", "https://127.0.0.1/manage").commit();
        c flow = d.a(app, events, "token", hostView, hostListener);
        new FrameLayout(app).addView(flow);
        flow.a();
        ((ViewGroup) child(flow, 0, 0)).getChildAt(2).performClick();
        // The third menu row opens the stored manage URL as a started activity. It also submits at
        // once, with manage_clicked set to "true".
        assertEquals("https://127.0.0.1/manage", shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals("[n token]", events.events.toString());
        assertEquals("true", events.data.get(0).get("manage_clicked"));
    }

    @Test
    public void nativeFlowFitsTheLayoutAndSubmitsOnTheFinalChoice() {
        // A null layout gives p.b.c. Layouts of 300 by 300 and 300 by 60 dp give p.b.a, and 100 by
        // 100 gives p.b.b, for which no flow is built.
        assertEquals(p.b.c, d.a(null));
        assertEquals(p.b.a, d.a(layout(300, 300)));
        assertEquals(p.b.a, d.a(layout(300, 60)));
        assertEquals(p.b.b, d.a(layout(100, 100)));
        assertNull(d.a(app, events, "token", layout(100, 100)));
        // The 300 by 60 layout yields an h, and the 300 by 300 layout a k.
        assertTrue(d.a(app, events, "token", layout(300, 60)) instanceof h);

        c flow = d.a(app, events, "token", layout(300, 300));
        assertTrue(flow instanceof k);
        flow.setAdReportingFlowListener(listener);
        flow.a();
        ViewGroup menu = (ViewGroup) flow.getChildAt(0);
        // The second menu row opens chips whose first entry is final. Unlike the full-screen flow,
        // the native flow submits on that choice immediately and then shows card a.
        menu.getChildAt(1).performClick();
        FlowLayout chips = (FlowLayout) child(flow, 0, 1);
        View first = chips.getChildAt(0);
        first.performClick();
        assertEquals("[started, chose irrelevant a]", log.toString());
        assertEquals("[n token]", events.events.toString());
        assertEquals("irrelevant", events.data.get(0).get("option"));
        assertTrue(flow.getChildAt(0) instanceof a);
    }

    @Test
    public void backStepsUpTheOptionsAndDismissesFromTheMenu() {
        app.getSharedPreferences("FBAdPrefs", 0).edit().putString("adnw_report_learn_more_url", "https://127.0.0.1/why").commit();
        c flow = d.a(app, events, "token", layout(300, 300));
        flow.setAdReportingFlowListener(listener);
        flow.a();
        ((ViewGroup) flow.getChildAt(0)).getChildAt(2).performClick();
        // The third menu row opens the stored learn-more URL.
        assertEquals("https://127.0.0.1/why", shadowOf(app).getNextStartedActivity().getDataString());

        ((ViewGroup) flow.getChildAt(0)).getChildAt(0).performClick();
        View header = child(flow, 0, 0);
        // The header click steps back out of the options, leaving four children in the first
        // child.
        header.performClick();
        assertEquals(4, ((ViewGroup) flow.getChildAt(0)).getChildCount());
        // The log then ends with "dismissed false", and the submitted data carries
        // learn_more_clicked.
        flow.b.a();
        assertEquals("[started, dismissed false]", log.toString());
        assertEquals("true", events.data.get(0).get("learn_more_clicked"));
    }

    @Test
    public void flowLayoutWrapsChipsIntoEqualRows() {
        FlowLayout chips = new FlowLayout(app);
        // The 8 dp gap in pixels. The width of 100 + gap fits the first two 40 px chips, so the
        // third wraps to a new row.
        int gap = (int) (8 * x.b);
        for (int i = 0; i < 3; i++) {
            final int height = 10 + i * 10;
            View chip = new View(app) {
                @Override
                protected void onMeasure(int widthSpec, int heightSpec) {
                    setMeasuredDimension(40, height);
                }
            };
            chips.addView(chip);
        }
        chips.measure(View.MeasureSpec.makeMeasureSpec(100 + gap, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.AT_MOST));
        chips.layout(0, 0, 100 + gap, chips.getMeasuredHeight());
        // All rows take the height of the tallest chip, 30, plus a gap. For a gap of 8, a row is
        // 38, the second row starts at 38 and the total is 2 * 38 + 8 = 84.
        int row = 30 + gap;
        assertEquals(2 * row + gap, chips.getMeasuredHeight());
        // The second chip starts one chip width plus one gap from the left.
        assertEquals(40 + gap, chips.getChildAt(1).getLeft());
        assertEquals(0, chips.getChildAt(2).getLeft());
        assertEquals(row, chips.getChildAt(2).getTop());
    }
}
