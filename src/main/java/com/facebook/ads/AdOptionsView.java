package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The view an app places on its native ad for the ad's options (AdChoices).
 */
public class AdOptionsView extends LinearLayout {
    /**
     * Only a Context constructor, so this view is made in code and cannot be inflated from XML.
     */
    public AdOptionsView(Context context) {
        super(context);
    }
}
