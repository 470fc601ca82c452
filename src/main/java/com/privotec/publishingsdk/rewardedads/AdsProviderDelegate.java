package com.privotec.publishingsdk.rewardedads;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The rewarded-ads service's side of its providers: keeps each provider's readiness by name and
 * hands show, close and reward on to the game, which overrides those.
 */
public class AdsProviderDelegate {
    private static final String TAG = "AdsProviderDelegate";

    private final Map<String, Boolean> mReady = new HashMap<>();

    public synchronized boolean isAdReady(String providerName) {
        // An unregistered provider counts as not ready.
        return Boolean.TRUE.equals(mReady.get(providerName));
    }

    public synchronized void registerProvider(String providerName) {
        // Registering resets a provider to not ready, even if it already had an ad.
        mReady.put(providerName, false);
    }

    public synchronized void adIsReady(String providerName) {
        Log.v(TAG, "adIsReady " + providerName);
        mReady.put(providerName, true);
    }

    public synchronized void adIsNotReady(String providerName) {
        Log.v(TAG, "adIsNotReady " + providerName);
        mReady.put(providerName, false);
    }

    /**
     * The game's callbacks are unsynchronized and empty here, so overriding them needs no super
     * call.
     */
    public void adWillShow(String providerName) {
    }

    public void adDidClose(String providerName) {
    }

    public void adShouldReward(String providerName) {
    }

    public void adShouldNotReward(String providerName) {
    }
}
