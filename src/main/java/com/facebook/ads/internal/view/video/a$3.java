package com.facebook.ads.internal.view.video;

import android.view.MotionEvent;
import android.view.View;

// Toggles the media controller when a touch is released
class a$3 implements View.OnTouchListener {

    final a videoView;

    a$3(a videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on release and only when a controller exists, flipping its shown state.
        if (a.access$7000(videoView) != null && event.getAction() == MotionEvent.ACTION_UP) {
            if (a.access$7000(videoView).isShowing()) {
                a.access$7000(videoView).hide();
            } else {
                a.access$7000(videoView).show();
            }
        }
        // Every event is consumed, including those with no controller.
        return true;
    }
}
