/*
 * Adds nothing to MediaViewVideoRenderer: each constructor passes its arguments straight to the
 * matching parent constructor, which builds, attaches and wires the video view.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

/**
 * The video renderer a MediaView uses unless the app installs its own.
 */
public class DefaultMediaViewVideoRenderer extends MediaViewVideoRenderer {

    public DefaultMediaViewVideoRenderer(Context context) {
        super(context);
    }

    public DefaultMediaViewVideoRenderer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DefaultMediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * This form calls the four-argument FrameLayout constructor, which exists only from Lollipop
     * (API 21) on, so older platforms must use the other three.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DefaultMediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }
}
