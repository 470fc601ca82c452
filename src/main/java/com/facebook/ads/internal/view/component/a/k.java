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
    private final RelativeLayout mediaFrame;

    k(Context context, View media) {
        super(context);
        setOrientation(VERTICAL);
        this.mediaFrame = new RelativeLayout(context);
        // A null media leaves the frame empty, and its height then comes only from a(int) or from
        // the overlays.
        if (media != null) {
            mediaFrame.addView(media, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // The frame wraps its content until a(int) sets a fixed height.
        addView(mediaFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds the plugin at the bottom of the media, the icon at its top-right corner (marginDp from
     * the edges) and, if showTitle, the title block under the media.
     */
    void a(@Nullable com.facebook.ads.internal.view.adchoices.o plugin, @Nullable View icon, int marginDp,
           com.facebook.ads.internal.view.component.j titleDesc, boolean showTitle) {
        if (plugin != null) {
            RelativeLayout.LayoutParams pluginParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            pluginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            mediaFrame.addView(plugin, pluginParams);
        }
        if (icon != null) {
            // One margin goes on all four sides, but with top-right alignment only the top and
            // right margins move the icon.
            int margin = (int) (marginDp * x.b);
            RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(c.b_3, c.b_3);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconParams.setMargins(margin, margin, margin, margin);
            mediaFrame.addView(icon, iconParams);
        }
        // The title block is a single view, so a second call with showTitle would add it twice,
        // and Android rejects a child that already has a parent.
        if (showTitle && titleDesc != null) {
            LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // This gap separates the media from the title block below it.
            titleParams.setMargins(0, c.a_3, 0, 0);
            addView(titleDesc, titleParams);
        }
    }

    /**
     * Sets the media height, in pixels.
     */
    void a(int mediaHeight) {
        // The constructor always attaches the frame with layout params, so they are never null
        // here.
        mediaFrame.getLayoutParams().height = mediaHeight;
        mediaFrame.requestLayout();
    }
}
