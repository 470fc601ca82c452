/*
 * Show removes the ad unit from the shared loaded set when it is called. It then posts start, and
 * separately a successful reward followed by close. Load ignores the mediation settings, unlike
 * MoPub.
 */
package com.mopub.mobileads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPubReward;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the MoPub ad SDK's rewarded videos (an ad service, not rebuilt here): a load for a
 * non-empty ad unit succeeds, a show plays through start, completion and close; callbacks come on
 * the main thread.
 */
public class MoPubRewardedVideos {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static final Set<String> sLoaded = Collections.synchronizedSet(new HashSet<String>());
    private static MoPubRewardedVideoListener sListener;

    public static void setRewardedVideoListener(MoPubRewardedVideoListener listener) {
        sListener = listener;
    }

    public static void loadRewardedVideo(final String adUnitId, MediationSettings... mediationSettings) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    sListener.onRewardedVideoLoadFailure(adUnitId, MoPubErrorCode.MISSING_AD_UNIT_ID);
                    return;
                }
                sLoaded.add(adUnitId);
                sListener.onRewardedVideoLoadSuccess(adUnitId);
            }
        });
    }

    public static boolean hasRewardedVideo(String adUnitId) {
        return sLoaded.contains(adUnitId);
    }

    public static void showRewardedVideo(final String adUnitId) {
        final boolean loaded = sLoaded.remove(adUnitId);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    sListener.onRewardedVideoPlaybackError(adUnitId, MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
                    return;
                }
                sListener.onRewardedVideoStarted(adUnitId);
            }
        });
        if (loaded) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    sListener.onRewardedVideoCompleted(Collections.singleton(adUnitId), new MoPubReward(true));
                    sListener.onRewardedVideoClosed(adUnitId);
                }
            });
        }
    }
}
