package com.privotec.publishingsdk.rewardedads;

/**
 * A provider's listener that reports to the rewarded-ads service.
 */
public abstract class ProvidersDelegate {
    /**
     * The service side to which this listener's reports go.
     */
    protected AdsProviderDelegate mDelegate;
    protected boolean mEnabled;
}
