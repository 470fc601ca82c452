/*
 * Adapts IronSource interstitial ads to the SDK's InterstitialsAdsProviders contract. The
 * constructor starts an advertiser-id lookup in the background and reads an optional instanceId
 * from extraParams. It then registers a demand-only listener and a regular listener, both
 * forwarding IronSource events to the LocationInternalDelegate, and initializes IronSource in
 * demand-only mode when an instanceId is present or in regular mode otherwise. cacheAd applies
 * consent and requests an ad in the same mode if none is ready, and show displays it or reports
 * failure through showFailed on the UI thread. stopAds clears the enabled flag so every later show
 * fails.
 */
package com.privotec.publishingsdk.adsproviders.ironsourceadsproviders;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.privotec.publishingsdk.core.PublishingSDKErrors;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import org.json.JSONException;
import org.json.JSONObject;

public class IronSourceAdsProviders implements InterstitialsAdsProviders {
    private final static String TAG = "IronSourceAdsProviders";

    /**
     * Receives load, failure, show, click and close events; every call to it passes null as the
     * first argument and this provider as the last.
     */
    private final LocationInternalDelegate mDelegate;

    /**
     * Only stopAds sets this false; once it is false, every show call goes straight to showFailed.
     */
    private Boolean mEnabled = true;

    /**
     * When non-null, selects the demand-only API for init, readiness checks, loading and showing;
     * it is read once, in the constructor.
     */
    private String mInstanceId = null;

    /**
     * Passed to IronSource init; when null, cacheAd skips consent and loading and still returns
     * true.
     */
    private String mAdKey = null;

    /**
     * Stays null until onPostExecute runs, which can happen after the constructor has already
     * called init.
     */
    private String mUserId = null;

    private final Activity mActivity;

    public IronSourceAdsProviders(Activity activity, String key, LocationInternalDelegate delegate, JSONObject extraParams) {
        Log.v(TAG, "interstitial create IronSourceAdsProviders: " + key);

        mDelegate = delegate;
        this.mActivity = activity;
        mEnabled = true;
        mAdKey = key;


        // The advertiser id is fetched on a background thread and handed to IronSource once it
        // arrives, in onPostExecute.
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... params) {
                // Runs off the main thread and returns whatever IronSource reports, which may be
                // null or empty.
                return IronSource.getAdvertiserId(mActivity);
            }

            @Override
            protected void onPostExecute(String advertisingId) {
                // TextUtils.isEmpty is true for both null and a zero-length string, so either one
                // triggers the fallback.
                if (TextUtils.isEmpty(advertisingId)) {
                    // The SDK may fail to fetch the advertising ID; fall back to a fixed user id
                    advertisingId = "userId";
                }
                mUserId = advertisingId;
                // set IronSource User Id
                IronSource.setUserId(mUserId);
            }

        }.execute();


        // A missing extraParams object or a missing "instanceId" key leaves mInstanceId null,
        // which selects regular mode.
        if (extraParams != null) {
            try {
                if (extraParams.has("instanceId")) {
                    mInstanceId = extraParams.getString("instanceId");
                }
            } catch (JSONException e) {
                // On a parse error mInstanceId stays null, so the provider falls back to regular
                // mode.
                Log.e(TAG, "failed parsing admob extra values. exception - " + e.getMessage());
            }
        }

        // init IronSource SDK
        try {
            // The instanceId argument is never compared with mInstanceId, so events from any
            // demand-only instance are forwarded to the delegate.
            IronSource.setISDemandOnlyInterstitialListener(new ISDemandOnlyInterstitialListener() {
                @Override
                public void onInterstitialAdReady(String instanceId) {
                    Log.v(TAG, "onInterstitialAdReady " + mInstanceId);

                    mDelegate.onLocationLoaded(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdLoadFailed(String instanceId, IronSourceError ironSourceError) {
                    Log.v(TAG, "onInterstitialAdLoadFailed " + ironSourceError.toString());

                    // Every load failure is reported with the single base error code; the
                    // IronSource error details only reach the log.
                    mDelegate.onLocationFailed(null, PublishingSDKErrors.PSDK_CORE_BASE_ERROR, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdOpened(String instanceId) {
                    // Opening is only logged; the delegate learns of display from the
                    // show-succeeded callback.
                    Log.v(TAG, "onInterstitialAdOpened");
                }

                @Override
                public void onInterstitialAdClosed(String instanceId) {
                    Log.v(TAG, "onInterstitialAdClosed");

                    mDelegate.onClosed(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdShowSucceeded(String instanceId) {
                    Log.v(TAG, "onInterstitialAdShowSucceeded");

                    mDelegate.onShown(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdShowFailed(String instanceId, IronSourceError ironSourceError) {
                    Log.v(TAG, "onInterstitialAdShowFailed " + ironSourceError.toString());

                    mDelegate.onShowFailed(null,IronSourceAdsProviders.this );
                }

                @Override
                public void onInterstitialAdClicked(String instanceId) {
                    Log.v(TAG, "onInterstitialAdClicked");

                    mDelegate.onClicked(null, IronSourceAdsProviders.this);
                }
            });


            // Mirrors the demand-only listener event for event; both listeners are registered
            // whatever mode is chosen below.
            IronSource.setInterstitialListener( new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    Log.v(TAG, "onInterstitialAdReady");
                    mDelegate.onLocationLoaded(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                    Log.v(TAG, "onInterstitialAdLoadFailed " + ironSourceError.toString());
                    mDelegate.onLocationFailed(null, PublishingSDKErrors.PSDK_CORE_BASE_ERROR, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdOpened() {
                    Log.v(TAG, "onInterstitialAdOpened");
                }

                @Override
                public void onInterstitialAdClosed() {
                    Log.v(TAG, "onInterstitialAdClosed");
                    mDelegate.onClosed(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    Log.v(TAG, "onInterstitialAdShowSucceeded");
                    mDelegate.onShown(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
                    Log.v(TAG, "onInterstitialAdShowFailed " + ironSourceError.toString());
                    mDelegate.onShowFailed(null, IronSourceAdsProviders.this);
                }

                @Override
                public void onInterstitialAdClicked() {
                    Log.v(TAG, "onInterstitialAdClicked");
                    mDelegate.onClicked(null, IronSourceAdsProviders.this);
                }
            });

            // The branch must come after the extraParams parsing above, because the presence of an
            // instanceId chooses the init call.
            if (mInstanceId != null) {
                IronSource.initISDemandOnly(mActivity, mAdKey, IronSource.AD_UNIT.INTERSTITIAL);
            } else {
                IronSource.init(mActivity, mAdKey);
            }
        } catch (Exception e) {
            // An init exception leaves the provider enabled, so show still runs its readiness
            // check and reports failure through showFailed when no ad is ready.
            mEnabled = true;
            Log.v(TAG, "Exception " + e.toString());
        }
    }

    /**
     * Failure is posted to the UI thread; with a null activity or a null delegate, nothing is
     * reported.
     */
    void showFailed() {
        if (mActivity != null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Log.v(TAG, "interstitial onShowFailed");

                    if (mDelegate != null) {
                        mDelegate.onShowFailed(null, IronSourceAdsProviders.this);
                    }
                }
            });
        }
    }

    // show the ad
    @Override
    public void show() {
        // A stopped provider still answers with onShowFailed rather than ignoring the call, so
        // callers always get a result.
        if (!mEnabled) {
            showFailed();
            return;
        }
        // Uses the same mode as init. For example, with instanceId "x", readiness of "x" is
        // checked and then "x" is shown; with no instanceId, the regular interstitial is checked
        // and shown.
        if (mInstanceId != null) {
            if (IronSource.isISDemandOnlyInterstitialReady(mInstanceId)) {
                IronSource.showISDemandOnlyInterstitial(mInstanceId);
            } else {
                showFailed();
            }
        } else {
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
            } else {
                showFailed();
            }
        }
    }

    // inhibit the ad from showing
    @Override
    public void stopAds() {
        // Only flips the flag; it neither unregisters the listeners nor stops a load already
        // requested in cacheAd.
        mEnabled = false;
    }



    // cache the AD
    @Override
    public boolean cacheAd() {

        // Stays true when a load was requested, when an ad was already ready, or when there is no
        // key; it becomes false only if the load call threw.
        boolean returnValue = true;

        if (mAdKey != null) {
            // set consent for ironSource
            ConsentInstructor consentInstructor = ServiceManager.instance().getConsentInstructor();
            // Consent is pushed to IronSource before each load, so the current decision from the
            // ConsentInstructor applies to that request.
            boolean shouldConsent = consentInstructor.shouldConsent("ironsource");
            IronSource.setConsent(shouldConsent);

            if (mInstanceId != null) {
                // An ad that is already ready is not requested again; only a missing ad triggers a
                // load.
                if (!IronSource.isISDemandOnlyInterstitialReady(mInstanceId)) {
                    try {
                        IronSource.loadISDemandOnlyInterstitial(mInstanceId);
                    } catch (Exception e) {
                        Log.v(TAG, "Exception " + e.toString());
                        returnValue = false;
                    }
                }
            } else {
                if (!IronSource.isInterstitialReady()) {
                    try {
                        IronSource.loadInterstitial();
                    } catch (Exception e) {
                        Log.v(TAG, "Exception " + e.toString());
                        returnValue = false;
                    }
                }
            }
        }

        return returnValue;
    }

    /**
     * Performs the same consent step as cacheAd, but statically, so it can run before any provider
     * instance exists.
     */
    public static void setConsent(Activity activity){
        // set consent for ironSource

        ConsentInstructor consentInstructor = ServiceManager.instance().getConsentInstructor();
        boolean shouldConsent = consentInstructor.shouldConsent("ironsource");
        IronSource.setConsent(shouldConsent);
    }

    @Override
    public String getName() {
        // Matches the key passed to shouldConsent in both consent paths.
        return "ironsource";
    }
}
