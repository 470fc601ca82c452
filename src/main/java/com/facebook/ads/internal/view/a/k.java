/*
 * Shows one screen at a time inside a frame of fixed size. d() builds the menu, a() builds the
 * step for a chosen stage and b() builds the final card, and each replaces the last through g().
 * Every click is passed on through the field b, which is also given to j as its e listener. c()
 * takes this view out of its parent. Subclass h reuses all the screens and changes only the final
 * card.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.internal.util.x;

/**
 * The hide/report flow shown in place of a native ad whose layout is large enough: the menu, the
 * steps and the final card fill the ad's own space.
 */
class k extends c {
    /**
     * Package-visible so the screens this class builds share one padding unit, used doubled
     * horizontally.
     */
    static final int PADDING = (int) (8 * x.b);

    k(Context context, com.facebook.ads.internal.s.c eventManager, String token, int width, int height) {
        super(context, eventManager, token);
        // The flow covers exactly the width and height it is given.
        setLayoutParams(new ViewGroup.LayoutParams(width, height));
        x.a((View) this, Color.WHITE);
        // Being clickable makes this view consume the touches on it, so they do not pass through
        // to the views behind it.
        setClickable(true);
    }

    private void g(View view) {
        // Clearing the children first keeps only one screen in the frame.
        removeAllViews();
        addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    void a(com.facebook.ads.internal.f.c data, com.facebook.ads.internal.f.b.a stage) {
        // Stage a is the hide stage; any other stage gets the title f.a.b and icon j, the same as
        // the first menu row.
        boolean hide = stage == com.facebook.ads.internal.f.b.a.a;
        j step = new j(getContext(), data, b,
                hide ? com.facebook.ads.internal.f.a.e(getContext()) : com.facebook.ads.internal.f.a.b(getContext()),
                hide ? com.facebook.ads.internal.w.c.b.k : com.facebook.ads.internal.w.c.b.j);
        step.setPadding(PADDING * 2, PADDING, PADDING * 2, PADDING);
        g(step);
    }

    @Override
    void b(com.facebook.ads.internal.f.c data, com.facebook.ads.internal.f.b.a stage) {
        // Stage c gets no final card here, so the current screen stays.
        if (stage == com.facebook.ads.internal.f.b.a.c) {
            return;
        }
        g(h(data, stage == com.facebook.ads.internal.f.b.a.a).a());
    }

    /**
     * The final card for the choice.
     */
    a.a_2 h(com.facebook.ads.internal.f.c data, boolean hide) {
        // The hide flag selects the title text, the icon and the colour value; the f.a.k text and
        // the choice's b() are the same in both cases.
        return new a.a_2(getContext()).a(b)
                .a(hide ? com.facebook.ads.internal.f.a.j(getContext()) : com.facebook.ads.internal.f.a.i(getContext()))
                .b(com.facebook.ads.internal.f.a.k(getContext()))
                .c(data.b())
                .a(hide ? com.facebook.ads.internal.w.c.b.k : com.facebook.ads.internal.w.c.b.j)
                .a(hide ? -552389 : -13272859)
                .d(a);
    }

    @Override
    void c() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    void d() {
        LinearLayout menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setPadding(PADDING * 2, PADDING, PADDING * 2, PADDING);
        // A stage row appears only when its option list has entries, so a stage with no options
        // cannot be entered from the menu. The menu order is the stage b row, the hide row, learn
        // more, then close.
        if (!com.facebook.ads.internal.f.a.d(getContext()).d().isEmpty()) {
            menu.addView(i(com.facebook.ads.internal.w.c.b.j, com.facebook.ads.internal.f.a.b(getContext()),
                    com.facebook.ads.internal.f.a.c(getContext()), com.facebook.ads.internal.f.b.a.b));
        }
        if (!com.facebook.ads.internal.f.a.g(getContext()).d().isEmpty()) {
            menu.addView(i(com.facebook.ads.internal.w.c.b.k, com.facebook.ads.internal.f.a.e(getContext()),
                    com.facebook.ads.internal.f.a.f(getContext()), com.facebook.ads.internal.f.b.a.a));
        }
        i learnMore = new i(getContext());
        // An empty subtitle makes i hide its subtitle line.
        learnMore.a(com.facebook.ads.internal.w.c.b.n, com.facebook.ads.internal.f.a.h(getContext()), "");
        learnMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                b.c();
            }
        });
        menu.addView(learnMore);
        i close = new i(getContext());
        close.a(com.facebook.ads.internal.w.c.b.f, com.facebook.ads.internal.f.a.l(getContext()), "");
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close row does not remove the view itself; it only reports through b.d().
                b.d();
            }
        });
        menu.addView(close);
        g(menu);
    }

    /**
     * Builds one menu row whose click reports its stage through b.a(stage).
     */
    private i i(com.facebook.ads.internal.w.c.b icon, String title, String subtitle, final com.facebook.ads.internal.f.b.a stage) {
        i option = new i(getContext());
        option.a(icon, title, subtitle);
        option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                b.a(stage);
            }
        });
        return option;
    }

    @Override
    boolean e() {
        return true;
    }
}
