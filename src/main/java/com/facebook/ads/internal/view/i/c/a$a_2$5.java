package com.facebook.ads.internal.view.i.c;

import android.view.animation.Animation;

/**
 * Listener for the end of the collapse animation: the label counts as collapsed again.
 */
class a$a_2$5 implements Animation.AnimationListener {
    final a.a_2 label;

    a$a_2$5(a.a_2 label) {
        this.label = label;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        a.a_2.setExpanded(label, false);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
