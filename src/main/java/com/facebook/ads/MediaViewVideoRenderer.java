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
    private VideoView a;
    @Nullable private a c;
    @Nullable private NativeAd d;

    public MediaViewVideoRenderer(Context context) {
        super(context);
        b(new VideoView(context));
    }

    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        b(new VideoView(context, attributeSet));
    }

    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        b(new VideoView(context, attributeSet, defStyleAttr));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MediaViewVideoRenderer(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        b(new VideoView(context, attributeSet, defStyleAttr, defStyleRes));
    }

    private void b(VideoView videoView) {
        this.a = videoView;
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.getEventBus().a(
                new l() {
                    @Override
                    public void a(k event) {
                        if (c != null) {
                            c.a();
                        }
                    }
                },
                new j() {
                    @Override
                    public void a(i event) {
                        if (c != null) {
                            c.b();
                        }
                    }
                },
                new d() {
                    @Override
                    public void a(c event) {
                        if (MediaViewVideoRenderer.this.c != null) {
                            MediaViewVideoRenderer.this.c.c();
                        }
                    }
                },
                new x() {
                    @Override
                    public void a(w event) {
                        if (c != null) {
                            c.a(a.getVolume());
                        }
                    }
                });
    }

    public void setAdEventManager(com.facebook.ads.internal.s.c eventManager) {
    }

    public void setListener(@Nullable a listener) {
        this.c = listener;
    }

    /**
     * Loads the ad's video and starts it.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.d = nativeAd;
        a.setVideoURI(nativeAd.a());
        a.play(com.facebook.ads.internal.view.i.a.a.c);
    }

    /**
     * Unbinds the ad: its video stops.
     */
    public void a() {
        if (d != null) {
            a.stopPlayback();
            d = null;
        }
    }

    public View getVideoView() {
        return a;
    }

    public void pause(boolean userInitiated) {
        a.setPlaying(userInitiated);
    }

    public void destroy() {
        a();
        a.release();
    }

    /**
     * What the video does.
     */
    public interface a {
        void a();

        void b();

        void c();

        void a(float volume);
    }
}
