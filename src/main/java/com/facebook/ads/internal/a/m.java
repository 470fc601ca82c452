package com.facebook.ads.internal.a;

/**
 * How an action was started: a tells whether the click came from inside the ad.
 */
public class m {
    /**
     * Fixed when the object is made, so an action's source never changes.
     */
    final boolean a;

    public m(boolean isInternal) {
        this.a = isInternal;
    }
}
