package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.VideoView;

/**
 * A plugin of the video view: a() when the view attaches it, b() when it detaches it.
 */
public interface b {
    /**
     * The view passed is the one attaching or detaching the plugin.
     */
    void a(VideoView videoView);

    void b(VideoView videoView);
}
