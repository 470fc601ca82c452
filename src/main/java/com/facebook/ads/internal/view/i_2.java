package com.facebook.ads.internal.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.titlebar.TitleView;

/**
 * The toolbar of a full-screen ad: a close button, the page details (the advertiser's page name)
 * and the ad options, which open the hide/report flow.
 */
public class i_2 extends LinearLayout {
    public static final int a_3 = (int) (56 * x.b);
    private final TextView b;
    private final TitleView c;
    private final TextView d;
    @android.support.annotation.Nullable
    private i_2.b e;
    private String f;
    private final ProgressBar g;

    /**
     * Close button styles: a a cross, b none, c a back arrow.
     */
    public enum a {
        a, b, c
    }

    /**
     * What the toolbar tells its page.
     */
    public interface b {
        /**
         * The close button was tapped.
         */
        void a();
    }

    public i_2(Context context, final a_2.a listener, a style) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(a_3);
        b = new TextView(context);
        x.a(b, false, 20);
        b.setGravity(Gravity.CENTER);
        b.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (e != null) {
                    e.a();
                }
            }
        });
        addView(b, new LayoutParams(a_3, a_3));
        // Stands in the close button's place while a countdown runs.
        g = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        g.setMax(100);
        g.setVisibility(GONE);
        addView(g, new LayoutParams(a_3, a_3));
        c = new TitleView(context);
        addView(c, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        d = new TextView(context);
        x.a(d, false, 14);
        d.setGravity(Gravity.CENTER);
        d.setText("AdChoices");
        d.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(f, false, null);
                }
            }
        });
        addView(d, new LayoutParams(LayoutParams.WRAP_CONTENT, a_3));
        setCloseButtonStyle(style);
    }

    public void setCloseButtonStyle(a style) {
        b.setText(style == a.c ? "\u2190" : "\u2715");
        b.setVisibility(style == a.b ? INVISIBLE : VISIBLE);
    }

    /**
     * Shows the page and keeps the ad's token for the ad options.
     */
    public void a(com.facebook.ads.internal.adapters.b.o.a page, String token, int countdownSec) {
        this.f = token;
        c.setTitle(page.a());
        if (countdownSec > 0) {
            setCountdownFinished(false);
        }
    }

    /**
     * While the countdown runs, its progress (0 to 100) shows instead of the close button.
     */
    public void setCountdownFinished(boolean finished) {
        g.setVisibility(finished ? GONE : VISIBLE);
        b.setVisibility(finished ? VISIBLE : GONE);
    }

    public void setProgress(float progress) {
        g.setProgress((int) progress);
    }

    public void a(com.facebook.ads.internal.adapters.b.h colors, boolean altColors) {
        x.a((View) this, colors.d(altColors));
        b.setTextColor(colors.c(altColors));
        d.setTextColor(colors.a(altColors));
    }

    /**
     * Shows or hides the page details.
     */
    public void b(boolean show) {
        c.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setToolbarListener(@android.support.annotation.Nullable b listener) {
        this.e = listener;
    }
}
