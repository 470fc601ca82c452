/*
 * Readiness belongs to each instance: load sets it, and show and destroy clear it. A show made
 * before the load callback has run returns false. The queued callbacks call the listener
 * unchecked, so set it first.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the MoPub ad SDK's interstitial (an ad service, not rebuilt here): a load for a
 * non-empty ad unit succeeds, a show runs through shown and dismissed; callbacks come on the main
 * thread.
 */
public class MoPubInterstitial {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mAdUnitId;
    private InterstitialAdListener mListener;
    private boolean mReady = false;
    private boolean mDestroyed = false;

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    public MoPubInterstitial(Activity activity, String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        mListener = listener;
    }

    public boolean isReady() {
        return mReady;
    }

    public void load() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mDestroyed) {
                    return;
                }
                if (mAdUnitId == null || mAdUnitId.isEmpty()) {
                    mListener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.MISSING_AD_UNIT_ID);
                    return;
                }
                mReady = true;
                mListener.onInterstitialLoaded(MoPubInterstitial.this);
            }
        });
    }

    public boolean show() {
        if (!mReady || mDestroyed) {
            return false;
        }
        mReady = false;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onInterstitialShown(MoPubInterstitial.this);
                mListener.onInterstitialDismissed(MoPubInterstitial.this);
            }
        });
        return true;
    }

    public void destroy() {
        mDestroyed = true;
        mReady = false;
    }
}
