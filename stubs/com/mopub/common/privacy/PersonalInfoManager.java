package com.mopub.common.privacy;

/**
 * Stand-in for the MoPub ad SDK's GDPR consent manager (an ad service, not rebuilt here).
 */
public class PersonalInfoManager {
    private volatile ConsentStatus mStatus = ConsentStatus.UNKNOWN;

    public void grantConsent() {
        mStatus = ConsentStatus.EXPLICIT_YES;
    }

    public void revokeConsent() {
        mStatus = ConsentStatus.EXPLICIT_NO;
    }

    public ConsentStatus getPersonalInfoConsentStatus() {
        return mStatus;
    }
}
