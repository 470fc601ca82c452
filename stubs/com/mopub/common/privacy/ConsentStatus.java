package com.mopub.common.privacy;

/**
 * Stand-in for the MoPub ad SDK's consent states (an ad service, not rebuilt here).
 */
public enum ConsentStatus {
    UNKNOWN,
    EXPLICIT_YES,
    EXPLICIT_NO
}
