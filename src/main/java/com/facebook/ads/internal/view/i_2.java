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
    /**
     * 56 scaled by x.b. For example, with x.b = 2.0 the bar is 112 px tall and each button 112 px
     * square.
     */
    public static final int a_3 = (int) (56 * x.b);
    private final TextView closeButton;
    private final TitleView titleView;
    private final TextView adChoicesButton;
    @android.support.annotation.Nullable
    private i_2.b toolbarListener;
    private String token;
    private final ProgressBar countdownBar;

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
        closeButton = new TextView(context);
        x.a(closeButton, false, 20);
        closeButton.setGravity(Gravity.CENTER);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setToolbarListener are ignored.
                if (toolbarListener != null) {
                    toolbarListener.a();
                }
            }
        });
        addView(closeButton, new LayoutParams(a_3, a_3));
        // Stands in the close button's place while a countdown runs.
        countdownBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        countdownBar.setMax(100);
        countdownBar.setVisibility(GONE);
        addView(countdownBar, new LayoutParams(a_3, a_3));
        titleView = new TitleView(context);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        adChoicesButton = new TextView(context);
        x.a(adChoicesButton, false, 14);
        adChoicesButton.setGravity(Gravity.CENTER);
        adChoicesButton.setText("AdChoices");
        adChoicesButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.a(token, false, null);
                }
            }
        });
        addView(adChoicesButton, new LayoutParams(LayoutParams.WRAP_CONTENT, a_3));
        setCloseButtonStyle(style);
    }

    public void setCloseButtonStyle(a style) {
        // Style c shows a back arrow; styles a and b show a cross.
        closeButton.setText(style == a.c ? "\u2190" : "\u2715");
        // Style b uses INVISIBLE, so the button keeps its square and the title does not shift.
        closeButton.setVisibility(style == a.b ? INVISIBLE : VISIBLE);
    }

    /**
     * Shows the page and keeps the ad's token for the ad options.
     */
    public void a(com.facebook.ads.internal.adapters.b.o.a page, String token, int countdownSec) {
        // Kept for the ad options tap. Before this call the tap passes a null token.
        this.token = token;
        titleView.setTitle(page.a());
        // A countdown of 0 or less leaves both buttons as they are.
        if (countdownSec > 0) {
            setCountdownFinished(false);
        }
    }

    /**
     * While the countdown runs, its progress (0 to 100) shows instead of the close button.
     */
    public void setCountdownFinished(boolean finished) {
        countdownBar.setVisibility(finished ? GONE : VISIBLE);
        // GONE rather than INVISIBLE, so the bar takes the close button's place.
        closeButton.setVisibility(finished ? VISIBLE : GONE);
    }

    public void setProgress(float progress) {
        // Max is 100 and fractions are truncated, so 42.9 shows as 42.
        countdownBar.setProgress((int) progress);
    }

    public void a(com.facebook.ads.internal.adapters.b.h colors, boolean altColors) {
        x.a((View) this, colors.d(altColors));
        closeButton.setTextColor(colors.c(altColors));
        adChoicesButton.setTextColor(colors.a(altColors));
    }

    /**
     * Shows or hides the page details.
     */
    public void b(boolean show) {
        // INVISIBLE keeps the title's space, so the ad options button stays at the end.
        titleView.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void setToolbarListener(@android.support.annotation.Nullable b listener) {
        this.toolbarListener = listener;
    }
}
