package com.privotec.publishingsdk.services;

/**
 * The banner service's side of a provider: keeps whether its banner is loaded and hands taps on
 * to the game, which overrides bannerTapped.
 */
public class AdsProvidersDelegate {
    /**
     * volatile because requestFailed may run on a background thread while isLoaded is read
     * elsewhere.
     */
    private volatile boolean mLoaded = false;

    public boolean isLoaded() {
        return mLoaded;
    }

    public void requestCompleted() {
        mLoaded = true;
    }

    /**
     * May be called from a background thread.
     */
    public void requestFailed() {
        mLoaded = false;
    }

    public void bannerTapped() {
    }
}
