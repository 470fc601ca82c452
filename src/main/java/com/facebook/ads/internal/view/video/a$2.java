package com.facebook.ads.internal.view.video;

import android.view.MotionEvent;
import android.view.View;

/**
 * A {@link android.view.View.OnTouchListener} that toggles the media controller of {@link a} when a touch is released.
 */
class a$2 implements View.OnTouchListener {
    final a videoView;

    a$2(a videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the release acts, so one tap toggles the controller once. Down and move events are
        // still consumed.
        if (a.access$7000(videoView) != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (a.access$7000(videoView).isShowing()) {
                a.access$7000(videoView).hide();
            } else {
                a.access$7000(videoView).show();
            }
        }
        // Returns true for every event so the touch stream keeps coming here.
        return true;
    }
}
