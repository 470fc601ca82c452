package com.facebook.ads.internal.view.component.media.overlay;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.component.a.e;

/**
 * A carousel card: the media on top, the title block below it and the call to action at the
 * bottom. The slide's label sits at the top left of the media, a video's button at its bottom
 * right.
 */
public class a extends MediaView2 {
    @Nullable private View label;
    @Nullable private View button;

    public a(e config, h colors, String placementId, com.facebook.ads.internal.view.e.a.a coordinator) {
        super(config, colors, false, placementId, coordinator);
    }

    @Override
    protected void setUpOverlay(Context context) {
        View media = getMediaContainer();
        // The media goes in first because the texts and button below are chained to it with BELOW.
        // Those rules need the media and the texts to carry view ids.
        addView(media);
        View texts = getTitleDescContainer();
        x.a(texts);
        RelativeLayout.LayoutParams textParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.BELOW, media.getId());
        addView(texts, textParams);
        RelativeLayout.LayoutParams ctaParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ctaParams.addRule(RelativeLayout.BELOW, texts.getId());
        addView(getCtaButton(), ctaParams);
    }

    /**
     * Shows the slide's label and, for a video, its button over the media, in place of the ones
     * of the slide shown before.
     */
    public void a(View label, @Nullable View button) {
        RelativeLayout media = getMediaContainer();
        // On the first call both fields are null, and removing null finds no child and changes
        // nothing.
        media.removeView(this.label);
        media.removeView(this.button);
        this.label = label;
        this.button = button;
        // The same margin goes on the label and the button, on all sides.
        int margin = (int) (8 * x.b);
        RelativeLayout.LayoutParams labelParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        labelParams.setMargins(margin, margin, margin, margin);
        // The label must be non-null and must have no other parent, or addView throws.
        media.addView(label, labelParams);
        // Without a button, the bottom-right corner stays empty because the previous button was
        // already removed.
        if (button != null) {
            RelativeLayout.LayoutParams buttonParams =
                    new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            buttonParams.setMargins(margin, margin, margin, margin);
            media.addView(button, buttonParams);
        }
    }
}
