package com.facebook.ads.internal.view.e.a;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.view.i.b.l;

import java.util.HashMap;
import java.util.Map;

/**
 * The video of a media card, with its poster shown until it plays. While a placement is tracked,
 * the first start of the video is logged through the event manager.
 */
public class d extends VideoView {
    private final com.facebook.ads.internal.view.adchoices.g poster;
    private com.facebook.ads.internal.s.c eventManager;
    @Nullable private String placementId;
    private Map<String, String> extras;
    /**
     * video_start is logged at most once per call to a(...), which resets this flag.
     */
    private boolean startLogged;
    private boolean hasVideo;

    public d(Context context, com.facebook.ads.internal.s.c eventManager) {
        super(context);
        this.eventManager = eventManager;
        this.poster = new com.facebook.ads.internal.view.adchoices.g(context);
        addOverlay(poster);
        getEventBus().a(new l() {
            @Override
            public void a(k event) {
                // Nothing is logged for starts after c() or before any a(...). Replays after the
                // first start are not logged until a(...) is called again.
                if (placementId != null && !startLogged) {
                    startLogged = true;
                    eventManager.a(placementId, extras, "video_start", com.facebook.ads.internal.s.f.a);
                }
            }
        });
    }

    /**
     * Ends the tracking of the placement before.
     */
    public void c() {
        placementId = null;
    }

    /**
     * Tracks the video for this placement: its first start is logged with the extras.
     */
    public void a(com.facebook.ads.internal.s.c eventManager, String placementId, Map<String, String> extras) {
        this.eventManager = eventManager;
        this.placementId = placementId;
        // The extras are copied, so later changes to the caller's map do not change what is
        // logged. A null map throws here.
        this.extras = new HashMap<>(extras);
        this.startLogged = false;
    }

    /**
     * Whether a video is set to play.
     */
    public boolean b() {
        return hasVideo;
    }

    @Override
    public void setVideoURI(@Nullable String videoURI) {
        // A null URI and an empty URI both count as no video.
        hasVideo = !TextUtils.isEmpty(videoURI);
        super.setVideoURI(videoURI);
    }

    public void a(com.facebook.ads.internal.view.i.a.a startReason) {
        play(startReason);
    }

    public void a() {
        pausePlayback();
    }

    public void setPlaceholderUrl(String url) {
        poster.setImage(url);
    }

    public void a(com.facebook.ads.internal.o.f listener) {
        getEventBus().a(listener);
    }
}
