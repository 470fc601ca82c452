package com.mopub.mobileads;

import com.mopub.common.MoPubReward;

import java.util.Set;

/**
 * Stand-in for the MoPub ad SDK's rewarded-video callbacks (an ad service, not rebuilt here).
 */
public interface MoPubRewardedVideoListener {
    void onRewardedVideoLoadSuccess(String adUnitId);

    void onRewardedVideoLoadFailure(String adUnitId, MoPubErrorCode errorCode);

    void onRewardedVideoStarted(String adUnitId);

    void onRewardedVideoPlaybackError(String adUnitId, MoPubErrorCode errorCode);

    void onRewardedVideoClosed(String adUnitId);

    void onRewardedVideoCompleted(Set<String> adUnitIds, MoPubReward reward);

    void onRewardedVideoClicked(String adUnitId);
}
