/*
 * Writes one debug line under the SafeDKTouch tag for each touch it receives, on an activity or on
 * a web view, giving the action's name and its x,y position; nothing is stored.
 */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.safedk.android.utils.Logger;

/**
 * Records user touches on ad surfaces.
 */
public class DetectTouchUtils {

    public static void activityOnTouch(MotionEvent event) {
        Logger.d("SafeDKTouch", "activity touch " + MotionEvent.actionToString(event.getAction()) + " at " + event.getX() + "," + event.getY());
    }

    public static void webViewOnTouch(WebView view, MotionEvent event) {
        Logger.d("SafeDKTouch", "web view " + view + " touch " + MotionEvent.actionToString(event.getAction()) + " at " + event.getX() + "," + event.getY());
    }
}
