package com.facebook.ads;

/**
 * Passes what the video renderer's video does on to the app's listener, with the MediaView as
 * its source.
 */
class MediaView$4 implements MediaViewVideoRenderer.a {
    final MediaView a;
    final MediaViewListener b;

    MediaView$4(MediaView view, MediaViewListener listener) {
        this.a = view;
        this.b = listener;
    }

    @Override
    public void a() {
        b.onPlay(a);
    }

    @Override
    public void b() {
        b.onPause(a);
    }

    @Override
    public void c() {
        b.onComplete(a);
    }

    @Override
    public void a(float volume) {
        b.onVolumeChange(a, volume);
    }
}
