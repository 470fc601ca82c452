package com.facebook.ads.internal.view.i;

import android.view.View;

/**
 * Video watch logger: sends a watch event with where the video stands and how it is shown.
 */
public class c_2 {
    /**
     * What the logger reads from the video it watches.
     */
    public interface a {
        int getCurrentPositionInMillis();

        long getInitialBufferTime();

        com.facebook.ads.internal.view.i.a.a getVideoStartReason();

        /**
         * The view whose placement on screen the watch event describes.
         */
        View getView();

        float getVolume();

        // Whether the ExoPlayer player plays the video.
        boolean h();

        // Whether the video is shown full screen.
        boolean i();
    }
}
