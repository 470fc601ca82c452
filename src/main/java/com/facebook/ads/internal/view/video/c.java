/*
 * Lets the video view drive a player drawn in a View; a implements it over ExoPlayer. In a, the a
 * overloads start, pause or seek, b and c release the player but leave the URI, e also forgets it,
 * and d tells whether the video is prepared.
 */
package com.facebook.ads.internal.view.video;

import android.net.Uri;
import android.view.View;

import com.facebook.ads.internal.view.i.a.a;
import com.facebook.ads.internal.view.i.d.d;
import com.facebook.ads.internal.view.i.d.e;

/**
 * A video player drawn in a View: the video view drives it and gets its state through e.
 */
public interface c {
    void a(int timeMs);

    void a(a startReason);

    void a(boolean userPaused);

    void a();

    void b();

    void c();

    boolean d();

    void e();

    d getState();

    int getCurrentPosition();

    int getDuration();

    long getInitialBufferTime();

    a getStartReason();

    int getVideoWidth();

    int getVideoHeight();

    float getVolume();

    View getView();

    void setRequestedVolume(float volume);

    void setVideoStateChangeListener(e listener);

    void setControlsAnchorView(View anchorView);

    void setFullScreen(boolean fullScreen);

    void setVideoMPD(String videoMPD);

    void setup(Uri uri);
}
