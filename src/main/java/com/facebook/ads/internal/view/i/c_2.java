package com.facebook.ads.internal.view.i;

import android.view.View;

import com.facebook.ads.internal.s.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Video watch logger: sends a watch event with where the video stands and how it is shown.
 */
public class c_2 {
    private final com.facebook.ads.internal.s.c a;
    private final a b;
    private final String c;
    private final Map<String, String> d;

    public c_2(com.facebook.ads.internal.s.c eventManager, a video, String clientToken, Map<String, String> extra) {
        this.a = eventManager;
        this.b = video;
        this.c = clientToken;
        this.d = extra;
    }

    public void a(String eventType) {
        Map<String, String> params = new HashMap<>(d);
        params.put("time", String.valueOf(b.getCurrentPositionInMillis() / 1000.0f));
        params.put("initial_buffer_ms", String.valueOf(b.getInitialBufferTime()));
        params.put("start_reason", String.valueOf(b.getVideoStartReason()));
        params.put("volume", String.valueOf(b.getVolume()));
        params.put("visible", String.valueOf(b.getView().isShown()));
        params.put("exoplayer", String.valueOf(b.h()));
        params.put("fullscreen", String.valueOf(b.i()));
        a.a(c, params, eventType, f.a);
    }

    /**
     * What the logger reads from the video it watches.
     */
    public interface a {
        int getCurrentPositionInMillis();

        long getInitialBufferTime();

        com.facebook.ads.internal.view.i.a.a getVideoStartReason();

        View getView();

        float getVolume();

        // Whether the ExoPlayer player plays the video.
        boolean h();

        // Whether the video is shown full screen.
        boolean i();
    }
}
