package com.facebook.ads.internal.view.i.c;

import android.os.Handler;
import android.view.animation.Animation;

/**
 * Listener for the end of the expand animation. It schedules the label to collapse automatically.
 */
class a$a_2$3 implements Animation.AnimationListener {
    final a.a_2 label;

    a$a_2$3(a.a_2 label) {
        this.label = label;
    }

    public void onAnimationStart(Animation animation) {
    }

    /**
     * Three seconds after the expansion finishes, the label collapses, but only if it is still
     * marked as expanded.
     */
    public void onAnimationEnd(Animation animation) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (a.a_2.isExpanded(label)) {
                    a.a_2.collapseLabel(label);
                }
            }
        }, 3000);
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
