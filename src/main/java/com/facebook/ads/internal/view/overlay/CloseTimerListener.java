package com.facebook.ads.internal.view.overlay;

import com.facebook.ads.internal.util.common.CountdownTimer;

import java.lang.ref.WeakReference;

/**
 * The start (or delayed restart) countdown of a playable ad: at its end the playable is built,
 * replacing the previous one on a restart, and the skip countdown starts.
 */
class CloseTimerListener implements CountdownTimer.Listener {

    /**
     * Held weakly so a pending countdown does not keep a discarded view alive. Once the view is
     * collected, each callback returns at once.
     */
    private final WeakReference<PlayableAdView> adViewRef;

    CloseTimerListener(PlayableAdView adView) {
        this.adViewRef = new WeakReference<>(adView);
    }

    @Override
    public void onAssetsLoaded() {
        PlayableAdView adView = adViewRef.get();
        if (adView == null) {
            return;
        }
        // Before the first build the promo card is the only child and stays until the markup shows.
        if (PlayableAdView.getWebViewRefOf(adView) != null) {
            adView.removeAllViews();
        }
        // The skip countdown starts only after the new playable is built, so it runs against
        // content on screen.
        PlayableAdView.initViewsOf(adView);
        PlayableAdView.getSkipTimerOf(adView).start();
    }

    @Override
    public void onProgress(int remaining) {
    }
}
