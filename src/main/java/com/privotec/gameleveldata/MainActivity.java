/*
 * Reads psdk_config.json from the classpath, creates the ServiceManager with this activity as the
 * consent source, then sets up each ad provider whose entry the configuration holds: MoPub
 * rewarded video, a MoPub banner that becomes the content view, MoPub and ironSource
 * interstitials, Vungle placements and a native campaign video. Each provider reports to one of
 * four delegate fields, whose base classes keep readiness while these overrides only log.
 * Lifecycle callbacks and back presses go on to the AppLifeCycleMgr, and consent answers are read
 * from the configuration's "consent" object. Once Vungle reports success, every configured
 * placement is loaded.
 */
package com.privotec.gameleveldata;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.privotec.publishingsdk.adsproviders.ironsourceadsproviders.IronSourceAdsProviders;
import com.privotec.publishingsdk.adsproviders.mopub.MoPubAdsProviders;
import com.privotec.publishingsdk.adsproviders.mopub.MoPubInterstitialsAdsProviders;
import com.privotec.publishingsdk.core.AppLifeCycleMgr;
import com.privotec.publishingsdk.core.PublishingSDKAppInfo;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.ConfigurationFetcherHelper;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.psdknativecampaign.NativeCampaignVideoPlayer;
import com.privotec.publishingsdk.psdknativecampaign.NativeCampaignVideoPlayerDelegate;
import com.privotec.publishingsdk.rewardedads.AdsProviderDelegate;
import com.privotec.publishingsdk.services.AdsProvidersDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;
import com.privotec.rewardedads.providers.mopub.MoPubBridge;
import com.privotec.wrappers.vungle.TTVungleListener;
import com.privotec.wrappers.vungle.VungleWrapper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Stands for the game: creates the publishing SDK, sets up the ad providers the app's
 * configuration (psdk_config.json) names, and hands its lifecycle and back presses on to the SDK.
 * The player's consent comes from the configuration too; the ad events the game hears are logged.
 */
public class MainActivity extends Activity implements ConsentInstructor, TTVungleListener {
    /**
     * Log tag for every message from the game's delegates and the Vungle listener.
     */
    private static final String TAG = "Game";

    /**
     * Parsed before ServiceManager.create, so consent queries from providers set up later in
     * onCreate already find it; onSuccess reads it again later.
     */
    private JSONObject mConfig;
    /**
     * Taken from the ServiceManager built in onCreate; every lifecycle override below dereferences
     * it.
     */
    private AppLifeCycleMgr mAppLifeCycleMgr;

    final AdsProviderDelegate mRewardedAds = new AdsProviderDelegate() {
        @Override
        public void adWillShow(String providerName) {
            Log.i(TAG, "rewarded video shows: " + providerName);
        }

        @Override
        public void adDidClose(String providerName) {
            Log.i(TAG, "rewarded video closed: " + providerName);
        }

        @Override
        public void adShouldReward(String providerName) {
            Log.i(TAG, "reward the player: " + providerName);
        }

        @Override
        public void adShouldNotReward(String providerName) {
            Log.i(TAG, "no reward: " + providerName);
        }
    };

    /**
     * Banner events; the overrides call super first, so the base's loaded flag is set or cleared
     * before the log line.
     */
    final AdsProvidersDelegate mBanners = new AdsProvidersDelegate() {
        @Override
        public void requestCompleted() {
            super.requestCompleted();
            Log.i(TAG, "banner loaded");
        }

        @Override
        public void requestFailed() {
            super.requestFailed();
            Log.i(TAG, "banner failed");
        }

        @Override
        public void bannerTapped() {
            Log.i(TAG, "banner tapped");
        }
    };

    /**
     * Shared by the MoPub and ironSource interstitials, so its readiness map holds one entry per
     * provider name.
     */
    final LocationInternalDelegate mInterstitials = new LocationInternalDelegate() {
        @Override
        public void onLocationLoaded(String location, InterstitialsAdsProviders provider) {
            // Calling super records the provider as ready; without it isReady would stay false for
            // this provider.
            super.onLocationLoaded(location, provider);
            Log.i(TAG, "interstitial loaded: " + provider.getName());
        }

        @Override
        public void onClicked(String location, InterstitialsAdsProviders provider) {
            Log.i(TAG, "interstitial clicked: " + provider.getName());
        }

        @Override
        public void onClosed(String location, InterstitialsAdsProviders provider) {
            Log.i(TAG, "interstitial closed: " + provider.getName());
        }

        @Override
        public void onShowFailed(String location, InterstitialsAdsProviders provider) {
            Log.i(TAG, "interstitial show failed: " + provider.getName());
        }
    };

    final NativeCampaignVideoPlayerDelegate mCampaign = new NativeCampaignVideoPlayerDelegate() {
        @Override
        public void onClicked() {
            Log.i(TAG, "campaign video tapped");
        }

        @Override
        public void removeFromView() {
            Log.i(TAG, "campaign video removed");
        }
    };

    /**
     * Each provider field stays null when its configuration entry is missing or, for rewarded
     * video, when the credentials are rejected.
     */
    MoPubBridge mRewardedProvider;
    MoPubAdsProviders mBannerProvider;
    MoPubInterstitialsAdsProviders mMoPubInterstitial;
    IronSourceAdsProviders mIronSourceInterstitial;
    NativeCampaignVideoPlayer mNativeCampaign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The \\A delimiter makes Scanner return the whole resource as one token; a missing
        // resource gives a null stream, which fails in Scanner and lands in the catch.
        try (InputStream in = MainActivity.class.getClassLoader().getResourceAsStream("psdk_config.json")) {
            mConfig = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            // Any failure, such as a missing resource, an empty file (next throws) or bad JSON,
            // stops the activity with the file name as message.
            throw new IllegalStateException("psdk_config.json", e);
        }
        // create replaces any earlier instance, so a recreated activity gets a fresh
        // AppLifeCycleMgr with no delegates carried over.
        mAppLifeCycleMgr = ServiceManager.create(this).getAppLifeCycleMgr();
        ConfigurationFetcherHelper config = new ConfigurationFetcherHelper(mConfig);

        MoPubBridge bridge = new MoPubBridge();
        // The bridge is initialised and kept only when it accepts the configuration.
        if (bridge.validateCredentials(config)) {
            bridge.init(mRewardedAds, config, this);
            mRewardedProvider = bridge;
        }

        // getString returns null for a missing key, which skips the banner entirely.
        String bannerAdUnitId = config.getString("moPubBannerAdUnitId");
        if (bannerAdUnitId != null) {
            mBannerProvider = new MoPubAdsProviders(this, bannerAdUnitId, config.getString("bannerOrientation"));
            // The banner view replaces the whole content view, so it is all this activity
            // displays.
            setContentView(mBannerProvider.createAdView(mBanners));
            mBannerProvider.requestAd();
        }

        String interstitialAdUnitId = config.getString("moPubInterstitialAdUnitId");
        if (interstitialAdUnitId != null) {
            mMoPubInterstitial = new MoPubInterstitialsAdsProviders(this, interstitialAdUnitId, mInterstitials, null);
            // cacheAd's boolean result is not checked; a successful load shows up only through
            // mInterstitials.
            mMoPubInterstitial.cacheAd();
        }

        JSONObject ironSource = mConfig.optJSONObject("ironSource");
        if (ironSource != null) {
            // The whole ironSource object goes along besides its appKey; optString gives "" when
            // appKey is absent.
            mIronSourceInterstitial = new IronSourceAdsProviders(this, ironSource.optString("appKey"), mInterstitials, ironSource);
            mIronSourceInterstitial.cacheAd();
        }

        JSONObject vungle = mConfig.optJSONObject("vungle");
        if (vungle != null) {
            VungleWrapper wrapper = VungleWrapper.getInstance();
            wrapper.init(this, vungle.optString("appId"));
            JSONArray placements = vungle.optJSONArray("placements");
            // The null check sits in the loop condition, so a missing placements array adds no
            // placements.
            for (int i = 0; placements != null && i < placements.length(); i++) {
                wrapper.addPlacementId(placements.optString(i));
            }
            // The activity itself listens, so onSuccess below loads the same placements read back
            // from mConfig.
            wrapper.addListener(this);
            // start comes last, after the app id, all placements and the listener are set.
            wrapper.start();
        }

        // a campaign video the game keeps in its files, at a rect in percent of the screen
        JSONObject campaign = mConfig.optJSONObject("nativeCampaign");
        if (campaign != null) {
            // The player gets app info for this activity and a fresh RelativeLayout that is not
            // yet in any view hierarchy.
            mNativeCampaign = new NativeCampaignVideoPlayer(new PublishingSDKAppInfo(this), new RelativeLayout(this));
            // optDouble gives NaN for a missing key, which the float casts keep; the file is
            // resolved inside the app's files directory, e.g. "promo.mp4" becomes
            // getFilesDir()/promo.mp4.
            mNativeCampaign.show((float) campaign.optDouble("x"), (float) campaign.optDouble("y"),
                    (float) campaign.optDouble("w"), (float) campaign.optDouble("h"), (float) campaign.optDouble("rotation"),
                    new File(getFilesDir(), campaign.optString("file")).getPath(), false, mCampaign,
                    findViewById(android.R.id.content));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mAppLifeCycleMgr.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager labels this resume as launch or background depending on whether onPaused
        // came before it.
        mAppLifeCycleMgr.onResume(this);
    }

    @Override
    protected void onPause() {
        // On the way down the SDK is told before super, on the way up after super, so delegates
        // are notified while the activity is still started or resumed.
        mAppLifeCycleMgr.onPaused();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mAppLifeCycleMgr.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mAppLifeCycleMgr.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default handling, which finishes the activity, runs only when no delegate consumed
        // the press.
        if (!mAppLifeCycleMgr.onBackPressed()) {
            super.onBackPressed();
        }
    }

    // ConsentInstructor: the player's choices, from the configuration.

    @Override
    public boolean shouldConsent(String network) {
        // A missing "consent" object or network key means no consent; e.g.
        // {"consent":{"mopub":true}} gives true for "mopub" and false for every other name.
        JSONObject consent = mConfig.optJSONObject("consent");
        return consent != null && consent.optBoolean(network);
    }

    @Override
    public String getConsentVersion() {
        JSONObject consent = mConfig.optJSONObject("consent");
        // Null when there is no consent object; "" when it lacks a "version" key.
        return consent == null ? null : consent.optString("version");
    }

    // TTVungleListener

    @Override
    public void onSuccess() {
        Log.i(TAG, "vungle ready");
        // The listener is added only when "vungle" exists, which this lookup relies on; each
        // placement registered in onCreate is now loaded.
        JSONArray placements = mConfig.optJSONObject("vungle").optJSONArray("placements");
        for (int i = 0; i < placements.length(); i++) {
            VungleWrapper.getInstance().loadAd(placements.optString(i));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Log.i(TAG, "vungle failed: " + throwable);
    }

    @Override
    public void onAutoCacheAdAvailable(String placementReferenceId) {
        Log.i(TAG, "vungle cached: " + placementReferenceId);
    }

    @Override
    public void onAdLoad(String id) {
        Log.i(TAG, "vungle loaded: " + id);
    }

    @Override
    public void onLoadedError(String id, Throwable throwable) {
        Log.i(TAG, "vungle load failed: " + id + " " + throwable);
    }

    @Override
    public void onAdStart(String id) {
        Log.i(TAG, "vungle ad starts: " + id);
    }

    @Override
    public void onAdEnd(String id, boolean completed, boolean isCTAClicked) {
        Log.i(TAG, "vungle ad ended: " + id + " completed=" + completed);
    }

    @Override
    public void onShownError(String id, Throwable throwable) {
        Log.i(TAG, "vungle show failed: " + id + " " + throwable);
    }
}
