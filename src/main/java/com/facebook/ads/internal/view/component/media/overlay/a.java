package com.facebook.ads.internal.view.component.media.overlay;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.component.a.e;

/**
 * A carousel card: the media on top, the title block below it and the call to action at the
 * bottom.
 */
public class a extends MediaView2 {

    public a(e config, h colors, String placementId, com.facebook.ads.internal.view.e.a.a coordinator) {
        super(config, colors, false, placementId, coordinator);
    }

    @Override
    protected void setUpOverlay(Context context) {
        View media = getMediaContainer();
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
}
