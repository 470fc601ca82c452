package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layout an app puts its native ad views in; the hide/report flow is sized by it.
 */
public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }
}
