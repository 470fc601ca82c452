package com.facebook.ads.internal.view.h;

import android.view.View;

import java.util.ArrayList;

/**
 * A native ad template.
 */
public interface c {
    /**
     * The template is no longer used.
     */
    void a();

    /**
     * The root view that displays this template.
     */
    View getView();

    /**
     * The views a tap on which counts as a click on the ad.
     */
    ArrayList<View> getViewsForInteraction();
}
