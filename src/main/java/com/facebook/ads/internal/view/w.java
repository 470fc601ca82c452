package com.facebook.ads.internal.view;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A text view that makes its text smaller, down to a minimum size, until the text fits its height.
 */
public class w extends TextView {
    private float minTextSize = 8;

    public w(Context context) {
        super(context);
    }

    /**
     * The smallest text size, in sp.
     */
    public void setMinTextSize(float size) {
        this.minTextSize = size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With no height limit there is nothing to fit, so the text keeps its size.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            return;
        }
        // getTextSize is in px, and dividing by scaledDensity gives sp. Each pass shrinks by 1 sp:
        // 16 sp at density 2 is 32 px, and the next pass sets 15 sp.
        float density = getResources().getDisplayMetrics().scaledDensity;
        while (getLayout() != null && getLayout().getHeight() + getTotalPaddingTop() + getTotalPaddingBottom() > getMeasuredHeight()
                && getTextSize() / density - 1 >= minTextSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, getTextSize() / density - 1);
            // Re-measures so getLayout reflects the new size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
