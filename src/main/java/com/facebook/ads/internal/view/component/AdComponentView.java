package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.RelativeLayout;

/**
 * Base of the ad's card views.
 */
public class AdComponentView extends RelativeLayout {
    /**
     * There is only a plain-context constructor, so this view is built in code and cannot be
     * inflated from XML.
     */
    public AdComponentView(Context context) {
        super(context);
    }
}
