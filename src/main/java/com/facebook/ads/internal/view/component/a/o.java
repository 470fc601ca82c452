package com.facebook.ads.internal.view.component.a;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.internal.util.x;

/**
 * The overlay over a page that is not open yet: the ad's texts and a "swipe up" call to action; a
 * tap on the call to action calls the listener.
 */
public class o extends FrameLayout {
    public final a a;
    private final b listener;

    /**
     * What the overlay tells its page.
     */
    public interface b {
        /**
         * The user asked to open the page.
         */
        void a();
    }

    /**
     * The texts and the call to action, at the bottom of the overlay.
     */
    public static class a extends LinearLayout {
        private final com.facebook.ads.internal.view.component.j texts;
        private final m ctaButton;

        a(e config, com.facebook.ads.internal.adapters.b.h colors, int titleSize, int descriptionSize) {
            super(config.a());
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER_HORIZONTAL);
            // Half of c.a_3 separates the title from the description. If a_3 is 33 px the gap is
            // 16 px, because the division rounds down.
            this.texts = new com.facebook.ads.internal.view.component.j(config.a(), colors, true, titleSize, descriptionSize, c.a_3 / 2);
            this.texts.setAlignment(Gravity.CENTER_HORIZONTAL);
            LayoutParams textParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // There is no top margin. The bottom margin keeps the texts off the "swipe up" button.
            textParams.setMargins(c.a_3, 0, c.a_3, c.a_3);
            addView(this.texts, textParams);
            this.ctaButton = new m(config.a(), "Swipe up to open", colors.c(true));
            addView(this.ctaButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        public m getSwipeUpCtaButton() {
            return ctaButton;
        }
    }

    public o(e config, com.facebook.ads.internal.adapters.b.h colors, int titleSize, int descriptionSize, b listener) {
        super(config.a());
        this.listener = listener;
        this.a = new a(config, colors, titleSize, descriptionSize);
        // Drawn from bottom to top, the gradient runs from the first colour at the bottom to fully
        // transparent (0) at the top.
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-1778384896, 0});
        x.a(this, gd);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // The texts and the button sit at the bottom of the overlay, over the dark end of the
        // gradient.
        params.gravity = Gravity.BOTTOM;
        addView(this.a, params);
        this.a.getSwipeUpCtaButton().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this class only the call-to-action tap calls the listener; taps anywhere else
                // on the overlay do nothing.
                o.this.listener.a();
            }
        });
    }

    /**
     * Shows the ad's title, description and subtitle (e.g. the page name).
     */
    public void a(String title, String description, String subtitle, boolean reducedSpace, boolean expandedMedia) {
        a.texts.a(title, description, subtitle, reducedSpace, expandedMedia);
        // This is true for any non-null subtitle, so an empty string counts as given.
        a.texts.a(subtitle != null, Gravity.CENTER_HORIZONTAL);
    }
}
