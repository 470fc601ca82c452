package com.facebook.ads.internal.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Base of the views that show a part of a native ad. getAdContentsView() names the child that
 * holds what is shown.
 */
public abstract class f extends RelativeLayout {

    public f(Context context) {
        super(context);
    }

    public f(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public f(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Callable only on API 21 and later, where RelativeLayout has this constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public f(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    protected abstract View getAdContentsView();
}
