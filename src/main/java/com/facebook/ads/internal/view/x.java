package com.facebook.ads.internal.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image of a media card: shown whole, at the width it is given, keeping its ratio.
 */
public class x extends ImageView {

    public x(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        // adjustViewBounds lets the view's height follow the image's ratio at the width it gets.
        setAdjustViewBounds(true);
    }
}
