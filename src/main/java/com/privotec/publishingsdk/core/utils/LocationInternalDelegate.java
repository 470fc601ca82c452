/*
 * Tracks interstitial readiness in a map keyed by provider name: a load sets true, a failed load
 * or a show sets false, and isReady treats unknown names as not ready. Click, close and
 * show-failure calls do nothing here and are meant for overriding. The map methods are
 * synchronized on the delegate, so reports and reads from different threads see one consistent
 * map.
 */
package com.privotec.publishingsdk.core.utils;

import android.util.Log;

import com.privotec.publishingsdk.core.PublishingSDKErrors;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import java.util.HashMap;
import java.util.Map;

/**
 * The interstitial service's side of its providers: keeps each provider's readiness by name and
 * hands shown, clicked, closed and show failures on to the game, which overrides those.
 */
public class LocationInternalDelegate {
    private static final String TAG = "LocationInternalDelegate";

    /**
     * Keyed by getName(), so two providers with the same name share one entry.
     */
    private final Map<String, Boolean> mReady = new HashMap<>();

    public synchronized boolean isReady(String providerName) {
        // Boolean.TRUE.equals gives false for a missing entry instead of unboxing null.
        return Boolean.TRUE.equals(mReady.get(providerName));
    }

    public synchronized void onLocationLoaded(String location, InterstitialsAdsProviders provider) {
        Log.v(TAG, "onLocationLoaded " + provider.getName());
        mReady.put(provider.getName(), true);
    }

    public synchronized void onLocationFailed(String location, PublishingSDKErrors error, InterstitialsAdsProviders provider) {
        Log.v(TAG, "onLocationFailed " + provider.getName() + " " + error);
        mReady.put(provider.getName(), false);
    }

    public synchronized void onShown(String location, InterstitialsAdsProviders provider) {
        // A shown ad is used up, so the provider counts as not ready until it loads again.
        mReady.put(provider.getName(), false);
    }

    public void onClicked(String location, InterstitialsAdsProviders provider) {
    }

    public void onClosed(String location, InterstitialsAdsProviders provider) {
    }

    public void onShowFailed(String location, InterstitialsAdsProviders provider) {
    }
}
