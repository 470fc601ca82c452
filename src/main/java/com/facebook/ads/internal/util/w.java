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
    private float a;
    private float b;
    private float c;
    private float d;
    private long e_3;
    private long f;
    private int g;
    private int h;
    private int i;
    private int j;
    private boolean k;
    private boolean l;

    /**
     * Records one touch on view; rootView gives the position of view on screen.
     */
    public void a(MotionEvent event, View rootView, View view) {
        int[] rootPos = new int[2];
        int[] viewPos = new int[2];
        rootView.getLocationOnScreen(rootPos);
        view.getLocationOnScreen(viewPos);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                a = event.getX();
                b = event.getY();
                e_3 = event.getEventTime();
                g = viewPos[0] - rootPos[0];
                h = viewPos[1] - rootPos[1];
                i = view.getWidth();
                j = view.getHeight();
                k = true;
                l = false;
                break;
            case MotionEvent.ACTION_UP:
                if (k) {
                    c = event.getX();
                    d = event.getY();
                    f = event.getEventTime();
                    l = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                k = false;
                l = false;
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
        if (!l) {
            return false;
        }
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        return Math.abs(c - a) > slop || Math.abs(d - b) > slop;
    }

    /**
     * True when a whole touch (down and up) was recorded.
     */
    public boolean b() {
        return l;
    }

    /**
     * The data of the last touch, empty before one was recorded.
     */
    public Map<String, String> e() {
        Map<String, String> data = new HashMap<>();
        if (!k) {
            return data;
        }
        data.put("clickX", String.valueOf((int) a));
        data.put("clickY", String.valueOf((int) b));
        data.put("adPositionX", String.valueOf(g));
        data.put("adPositionY", String.valueOf(h));
        data.put("width", String.valueOf(i));
        data.put("height", String.valueOf(j));
        if (l) {
            data.put("releaseX", String.valueOf((int) c));
            data.put("releaseY", String.valueOf((int) d));
            data.put("clickDelayTime", String.valueOf(f - e_3));
        }
        return data;
    }
}
