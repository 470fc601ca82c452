package com.facebook.ads.internal.view.overlay;

/**
 * Posted after a CTA click during the skip countdown: the playable is over and the end card takes
 * its place.
 */
class CloseRunnable implements Runnable {

    private final PlayableAdView a;

    CloseRunnable(PlayableAdView adView) {
        this.a = adView;
    }

    @Override
    public void run() {
        PlayableAdView.setEndCardShown(a, true);
        a.pauseTimers();
        PlayableAdView.PlayableAdListener listener = PlayableAdView.getListenerOf(a);
        if (listener != null) {
            listener.onFinish();
        }
    }
}
