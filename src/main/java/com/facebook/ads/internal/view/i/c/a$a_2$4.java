package com.facebook.ads.internal.view.i.c;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Collapse animation of the label: narrows it and its text from one width to another.
 */
class a$a_2$4 extends Animation {
    final a.a_2 label;
    final int from;
    final int to;

    a$a_2$4(a.a_2 label, int from, int to) {
        this.label = label;
        this.from = from;
        this.to = to;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        int width = (int) (from + (to - from) * interpolatedTime);
        label.getLayoutParams().width = width;
        label.requestLayout();
        a.a_2.getTextView(label).getLayoutParams().width = width - to;
        a.a_2.getTextView(label).requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
