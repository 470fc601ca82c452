package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.x;

/**
 * The card of a full-screen layout: the media with its overlays, over the title block.
 */
class k extends LinearLayout {
    private final RelativeLayout a;

    k(Context context, View media) {
        super(context);
        setOrientation(VERTICAL);
        this.a = new RelativeLayout(context);
        if (media != null) {
            a.addView(media, new RelativeLayout.LayoutParams(-1, -1));
        }
        addView(a, new LayoutParams(-1, -2));
    }

    /**
     * Adds the plugin at the bottom of the media, the icon at its top-right corner (marginDp from
     * the edges) and, if showTitle, the title block under the media.
     */
    void a(@Nullable com.facebook.ads.internal.view.adchoices.o plugin, @Nullable View icon, int marginDp,
           com.facebook.ads.internal.view.component.j titleDesc, boolean showTitle) {
        if (plugin != null) {
            RelativeLayout.LayoutParams pluginParams = new RelativeLayout.LayoutParams(-1, -2);
            pluginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            a.addView(plugin, pluginParams);
        }
        if (icon != null) {
            int margin = (int) (marginDp * x.b);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(c.b_3, c.b_3);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconParams.setMargins(margin, margin, margin, margin);
            a.addView(icon, iconParams);
        }
        if (showTitle && titleDesc != null) {
            LayoutParams titleParams = new LayoutParams(-1, -2);
            titleParams.setMargins(0, c.a_3, 0, 0);
            addView(titleDesc, titleParams);
        }
    }

    /**
     * Sets the media height, in pixels.
     */
    void a(int mediaHeight) {
        a.getLayoutParams().height = mediaHeight;
        a.requestLayout();
    }
}
