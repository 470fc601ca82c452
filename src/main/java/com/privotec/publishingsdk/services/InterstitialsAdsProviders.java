/*
 * Contract for interstitial providers: caching, showing, stopping, and a name used as readiness
 * key.
 */
package com.privotec.publishingsdk.services;

/**
 * An interstitial provider.
 */
public interface InterstitialsAdsProviders {
    void show();

    void stopAds();

    boolean cacheAd();

    String getName();
}
