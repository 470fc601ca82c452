/*
 * Wraps a VideoView that fills this frame and turns its event bus events into calls on one
 * listener. setNativeAd loads the ad's video url and starts playback. The method a() stops
 * playback and forgets the ad, and destroy() runs a() and then releases the video view.
 */
package com.facebook.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.d;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.j;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.l;
import com.facebook.ads.internal.view.i.b.w;
import com.facebook.ads.internal.view.i.b.x;

/**
 * Plays the video of a native ad in a MediaView. A bound ad's video starts at once; the listener
 * hears it play, pause, finish and change volume. Subclasses may add their own controls.
 */
public abstract class MediaViewVideoRenderer extends FrameLayout {
    private VideoView videoView;
    /**
     * Null until setListener is called; every bus handler checks it, so events that arrive with no
     * listener are dropped.
     */
    @Nullable private a listener;
    /**
     * Set by setNativeAd and cleared by a(), which uses it to tell whether there is playback to
     * stop.
     */
    @Nullable private NativeAd nativeAd;

    public MediaViewVideoRenderer(Context context) {
        super(context);
        setUpVideoView(new VideoView(context));
    }

    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setUpVideoView(new VideoView(context, attributeSet));
    }

    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setUpVideoView(new VideoView(context, attributeSet, defStyleAttr));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        setUpVideoView(new VideoView(context, attributeSet, defStyleAttr, defStyleRes));
    }

    private void setUpVideoView(VideoView videoView) {
        this.videoView = videoView;
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The handlers are registered once per renderer and read the listener when an event
        // arrives, so setListener can swap it later without registering them again.
        videoView.getEventBus().a(
                new l() {
                    @Override
                    public void a(k event) {
                        if (listener != null) {
                            listener.a();
                        }
                    }
                },
                new j() {
                    @Override
                    public void a(i event) {
                        if (listener != null) {
                            listener.b();
                        }
                    }
                },
                new d() {
                    @Override
                    public void a(c event) {
                        if (MediaViewVideoRenderer.this.listener != null) {
                            MediaViewVideoRenderer.this.listener.c();
                        }
                    }
                },
                new x() {
                    @Override
                    public void a(w event) {
                        if (listener != null) {
                            // The volume is read from the video view when the event arrives, not
                            // taken from the event object.
                            listener.a(videoView.getVolume());
                        }
                    }
                });
    }

    public void setAdEventManager(com.facebook.ads.internal.s.c eventManager) {
    }

    public void setListener(@Nullable a listener) {
        this.listener = listener;
    }

    /**
     * Loads the ad's video and starts it.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        // The url comes from the ad's video_url field.
        videoView.setVideoURI(nativeAd.a());
        videoView.play(com.facebook.ads.internal.view.i.a.a.c);
    }

    /**
     * Unbinds the ad: its video stops.
     */
    public void a() {
        // Because of this guard, a second call, or a call before any ad was bound, does nothing.
        if (nativeAd != null) {
            videoView.stopPlayback();
            nativeAd = null;
        }
    }

    public View getVideoView() {
        return videoView;
    }

    public void pause(boolean userInitiated) {
        videoView.setPlaying(userInitiated);
    }

    public void destroy() {
        // Unbinding first stops playback before the view's resources are released.
        a();
        videoView.release();
    }

    /**
     * What the video does.
     */
    public interface a {
        /**
         * The first, second and third handlers registered in setUpVideoView call a(), b() and c()
         * in that order; the fourth calls a(float) with the video view's current volume.
         */
        void a();

        void b();

        void c();

        void a(float volume);
    }
}
