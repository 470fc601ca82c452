package com.mopub.mobileads;

/**
 * Stand-in for the MoPub ad SDK's error codes (an ad service, not rebuilt here).
 */
public enum MoPubErrorCode {
    MISSING_AD_UNIT_ID,
    VIDEO_PLAYBACK_ERROR
}
