package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's rewarded-video reward (an ad service, not rebuilt here).
 */
public class MoPubReward {
    private final boolean mSuccessful;

    public MoPubReward(boolean successful) {
        mSuccessful = successful;
    }

    public boolean isSuccessful() {
        return mSuccessful;
    }
}
