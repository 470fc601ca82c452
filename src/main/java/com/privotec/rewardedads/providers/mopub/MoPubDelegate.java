/*
 * Turns MoPub rewarded-video callbacks into calls on an AdsProviderDelegate under the provider key
 * "mopub-rv", which the constructor registers. Load results reset the bridge's request-sent flag
 * and report whether an ad is ready. A close or a playback error marks the ad not ready, reports
 * it closed and asks the bridge for the next video. The class also tracks whether a started ad is
 * still open.
 */
package com.privotec.rewardedads.providers.mopub;

import android.support.annotation.NonNull;
import android.util.Log;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.privotec.publishingsdk.rewardedads.AdsProviderDelegate;
import com.privotec.publishingsdk.rewardedads.ProvidersDelegate;

import java.util.Set;

public class MoPubDelegate extends ProvidersDelegate implements MoPubRewardedVideoListener{

    private static final String TAG = "MoPubDelegate";

    private final MoPubBridge mBridge;
    /**
     * Set when a video starts and cleared only on close; a playback error leaves it as it is.
     */
    private boolean mWaitingForClose;

    public boolean isWaitingForClose() {
        return mWaitingForClose;
    }

    public MoPubDelegate(AdsProviderDelegate delegate, MoPubBridge bridge) {
        mBridge = bridge;
        // mDelegate and mEnabled are inherited from ProvidersDelegate.
        mDelegate = delegate;
        mEnabled = true;
        mWaitingForClose = false;
        mDelegate.registerProvider("mopub-rv");
    }

    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId) {
        Log.v(TAG, "onRewardedVideoLoadSuccess");
        // The flag is reset on success and on failure alike, so either result ends the pending
        // request.
        mBridge.setRequestSent(false);
        mDelegate.adIsReady("mopub-rv");
    }

    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        Log.v(TAG, "onRewardedVideoLoadFailure: " + errorCode.toString());
        mBridge.setRequestSent(false);
        mDelegate.adIsNotReady("mopub-rv");
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId) {
        mWaitingForClose = true;
        Log.v(TAG, "onRewardedVideoStarted");
        mDelegate.adWillShow("mopub-rv");
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode) {
        Log.v(TAG, "onRewardedVideoPlaybackError: " + errorCode.toString());
        // A playback error is handled like a close: not ready, closed, then a new video is
        // requested.
        mDelegate.adIsNotReady("mopub-rv");
        mDelegate.adDidClose("mopub-rv");
        mBridge.requestRv();
    }

    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId) {
        Log.v(TAG, "onRewardedVideoClosed");
        mWaitingForClose = false;
        mDelegate.adIsNotReady("mopub-rv");
        mDelegate.adDidClose("mopub-rv");
        mBridge.requestRv();
    }

    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward) {
        Log.v(TAG, "onRewardedVideoCompleted: " + reward.isSuccessful());
        // The reward decision rests only on reward.isSuccessful(); the ad unit ids are not
        // checked.
        if (reward.isSuccessful())
            mDelegate.adShouldReward("mopub-rv");
        else
            mDelegate.adShouldNotReward("mopub-rv");
    }
    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId) {
        // A click is only logged and not passed to the delegate.
        Log.v(TAG, "onRewardedVideoClicked");
    }


}
