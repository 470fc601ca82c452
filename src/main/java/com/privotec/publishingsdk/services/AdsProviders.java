/*
 * Contract for banner providers: size, ad requests, the ad key and the view that reports through
 * the given delegate.
 */
package com.privotec.publishingsdk.services;

import android.view.View;

/**
 * A banner provider.
 */
public interface AdsProviders {
    int getWidth();

    int getHeight();

    void requestAd();

    void setAdKey(String advertiserIdentifier, String bundleId);

    View createAdView(AdsProvidersDelegate delegate);
}
