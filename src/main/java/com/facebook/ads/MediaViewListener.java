package com.facebook.ads;

/**
 * Hears what the video of a MediaView does.
 */
public interface MediaViewListener {
    /**
     * Each callback receives the MediaView whose video raised the event.
     */
    void onPlay(MediaView mediaView);

    void onPause(MediaView mediaView);

    void onComplete(MediaView mediaView);

    void onVolumeChange(MediaView mediaView, float volume);
}
