package com.facebook.ads.internal.view.overlay;

/**
 * Posted after a CTA click during the skip countdown: the playable is over and the end card takes
 * its place.
 */
class CloseRunnable implements Runnable {

    private final PlayableAdView adView;

    CloseRunnable(PlayableAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        // The end card flag is set before the host hears onFinish, so the view's state is final
        // when the listener runs.
        PlayableAdView.setEndCardShown(adView, true);
        adView.pauseTimers();
        PlayableAdView.PlayableAdListener listener = PlayableAdView.getListenerOf(adView);
        // With no listener set, only the view's own state changes.
        if (listener != null) {
            listener.onFinish();
        }
    }
}
