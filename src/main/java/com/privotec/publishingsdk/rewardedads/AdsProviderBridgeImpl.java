/*
 * Base for rewarded-video providers: subclasses check their configuration, initialise with the
 * game's delegate and activity, follow pause and resume, and report readiness and shows. The
 * fields hold the provider's name, the listener that reports to the rewarded-ads service and
 * whether it is enabled, which starts false.
 */
package com.privotec.publishingsdk.rewardedads;

import android.app.Activity;

import com.privotec.publishingsdk.core.AppLifeCycleResumeState;
import com.privotec.publishingsdk.core.utils.ConfigurationFetcherHelper;

/**
 * A rewarded-video provider. The service checks validateCredentials before init.
 */
public abstract class AdsProviderBridgeImpl {
    protected String mName;
    protected ProvidersDelegate mProviderDelegate;
    protected boolean mEnabled = false;

    public abstract boolean validateCredentials(ConfigurationFetcherHelper configFetcherHelper);

    public abstract boolean internalIsAdReady();

    public abstract void init(AdsProviderDelegate rewardedAdsProviderDelegate,
                              ConfigurationFetcherHelper configFetcherHelper, Activity activity);

    public abstract void onPaused();

    /**
     * Receives the resume state, so a provider can tell a launch from a return from the
     * background.
     */
    public abstract void onResume(AppLifeCycleResumeState appLifeCycleResumeState);

    public abstract boolean isAdReady();

    /**
     * @return whether the show was issued
     */
    public abstract boolean showAd();

    public abstract String getName();
}
