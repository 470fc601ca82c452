package com.facebook.ads.internal.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the touches on an ad view, so that a click can be checked and sent with its touch data.
 */
public class w {
    private float downX;
    private float downY;
    private float upX;
    private float upY;
    private long downTime;
    private long upTime;
    private int viewX;
    private int viewY;
    private int viewWidth;
    private int viewHeight;
    private boolean downRecorded;
    private boolean upRecorded;

    /**
     * Records one touch on view; rootView gives the position of view on screen.
     */
    public void a(MotionEvent event, View rootView, View view) {
        int[] rootPos = new int[2];
        int[] viewPos = new int[2];
        // Both positions are read on every event, though only ACTION_DOWN uses them.
        rootView.getLocationOnScreen(rootPos);
        view.getLocationOnScreen(viewPos);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downTime = event.getEventTime();
                // Offset of view from rootView on screen: view at x 300 with root at x 100 gives
                // 200.
                viewX = viewPos[0] - rootPos[0];
                viewY = viewPos[1] - rootPos[1];
                // Size as it was at the down, not at the up.
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
                downRecorded = true;
                // A new down clears the previous up, so an old release is never paired with it.
                upRecorded = false;
                break;
            case MotionEvent.ACTION_UP:
                // An up without a recorded down is ignored.
                if (downRecorded) {
                    upX = event.getX();
                    upY = event.getY();
                    upTime = event.getEventTime();
                    upRecorded = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel drops the touch, so e() returns an empty map and b() false.
                downRecorded = false;
                upRecorded = false;
                break;
            default:
                break;
        }
    }

    /**
     * True when the recorded touch was a drag rather than a tap, so a click that follows it is not
     * a real one.
     */
    public boolean a(Context context) {
        // Without a complete touch there is nothing to call a drag.
        if (!upRecorded) {
            return false;
        }
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Either axis past the slop counts: with a slop of 16 px, a 20 px move sideways is a drag.
        return Math.abs(upX - downX) > slop || Math.abs(upY - downY) > slop;
    }

    /**
     * True when a whole touch (down and up) was recorded.
     */
    public boolean b() {
        return upRecorded;
    }

    /**
     * The data of the last touch, empty before one was recorded.
     */
    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        if (!downRecorded) {
            return data;
        }
        // Coordinates are truncated toward zero, so 12.9 becomes 12.
        data.put("clickX", String.valueOf((int) downX));
        data.put("clickY", String.valueOf((int) downY));
        data.put("adPositionX", String.valueOf(viewX));
        data.put("adPositionY", String.valueOf(viewY));
        data.put("width", String.valueOf(viewWidth));
        data.put("height", String.valueOf(viewHeight));
        // Release fields and delay appear only when the up was recorded after this down.
        if (upRecorded) {
            data.put("releaseX", String.valueOf((int) upX));
            data.put("releaseY", String.valueOf((int) upY));
            // Milliseconds between the event times of down and up.
            data.put("clickDelayTime", String.valueOf(upTime - downTime));
        }
        return data;
    }
}
