package com.facebook.ads.internal.view.overlay;

import com.facebook.ads.internal.view.image.AdWebView;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * What the playable's web view reports: the first impression goes to the host with the viewability
 * and touch data; a navigation from the markup shows the countdown toast during the skip countdown
 * and is the CTA after it; markup that does not load in time ends the playable.
 */
class WebViewListenerImpl extends AdWebView.c {

    private final WeakReference<PlayableAdView> adViewRef;

    WebViewListenerImpl(PlayableAdView adView) {
        this.adViewRef = new WeakReference<>(adView);
    }

    @Override
    public void a(String url, Map<String, String> clientInfo) {
        PlayableAdView adView = adViewRef.get();
        if (adView == null) {
            return;
        }
        // Until the skip countdown ends, a navigation only shows the toast and never counts as a
        // CTA click.
        if (!PlayableAdView.getSkipTimerOf(adView).isFinished()) {
            PlayableAdView.showToast(adView);
        } else {
            PlayableAdView.handleCtaClick(adView);
        }
    }

    @Override
    public void b() {
        PlayableAdView adView = adViewRef.get();
        // compareAndSet lets only the first content-shown report through. Later reports return
        // here.
        if (adView == null || !PlayableAdView.getCompletionFlagOf(adView).compareAndSet(false, true)) {
            return;
        }
        // The web view is also held weakly. If it is gone or no listener is set, nothing is
        // reported, yet the flag stays set, so no later report goes out either.
        AdWebView webView = (AdWebView) PlayableAdView.getWebViewRefOf(adView).get();
        PlayableAdView.PlayableAdListener listener = PlayableAdView.getListenerOf(adView);
        if (webView != null && listener != null) {
            listener.onContentShown(webView.getViewabilityChecker(), webView.getTouchDataRecorder());
        }
    }

    @Override
    public void c() {
        PlayableAdView adView = adViewRef.get();
        if (adView == null) {
            return;
        }
        // Same end as the CTA path: the end card flag is set, then onFinish goes out if a listener
        // is set.
        PlayableAdView.setEndCardShown(adView, true);
        PlayableAdView.PlayableAdListener listener = PlayableAdView.getListenerOf(adView);
        if (listener != null) {
            listener.onFinish();
        }
    }
}
