/*
 * Adapts MoPub banners to the AdsProviders interface. The constructor starts the MoPub SDK,
 * applies the consent decision once that SDK reports it is ready, and builds one MoPubView with
 * auto-refresh off that is reused for every request. It also registers a lifecycle hook that
 * destroys that view. createAdView has to run before requestAd, because it stores the delegate
 * that the banner listener and the offline path call back into, and it sets the size later
 * reported by getWidth and getHeight. Results reach the delegate as completed, failed or tapped.
 */
package com.privotec.publishingsdk.adsproviders.mopub;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.ConsentStatus;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.privotec.publishingsdk.core.AppLifeCycleDelegate;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.Utils;
import com.privotec.publishingsdk.services.AdsProviders;
import com.privotec.publishingsdk.services.AdsProvidersDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;

public class MoPubAdsProviders implements AdsProviders {

    private static final String TAG = MoPubAdsProviders.class.getSimpleName();
    private final Activity mActivity;
    private String mAdKey;
    private final String mOrientation;
    private AdsProvidersDelegate mDelegate;
    private MoPubView mMoPubView = null;
    private int mWidth;
    private int mHeight;

    public MoPubAdsProviders(Activity activity, String adKey, final String orientation) {

        // The hook reads the field at destroy time, so it destroys whichever view the field then
        // holds.
        ServiceManager.instance().getAppLifeCycleMgr().register(new AppLifeCycleDelegate() {
            @Override
            public void onDestroy() {
                if(mMoPubView != null) {
                    mMoPubView.destroy();
                }
            }
        });

        mActivity = activity;
        mOrientation = orientation;
        mAdKey = adKey;

        // The same key serves as the SDK configuration's ad unit and, below, as the view's ad
        // unit.
        SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(mAdKey).build();
        SdkInitializationListener initSdkListener = new SdkInitializationListener() {
            /* MoPub SDK initialized: apply the consent decision. */
            @Override
            public void onInitializationFinished() {
                PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
                ConsentInstructor consentInstructor = ServiceManager.instance().getConsentInstructor();
                // When MoPub returns no personal info manager, neither grant nor revoke is called.
                // Otherwise the answer of shouldConsent("mopub") alone picks between the two.
                if(personalInfoManager != null) {
                    if (consentInstructor.shouldConsent("mopub")) {
                        personalInfoManager.grantConsent();
                    } else {
                        personalInfoManager.revokeConsent();
                    }
                }
            }
        };
        MoPub.initializeSdk(activity, sdkConfiguration, initSdkListener);

        mMoPubView = new MoPubView(activity);
        mMoPubView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mMoPubView.setAdUnitId(adKey);
        // With auto-refresh off, a new banner loads only when requestAd calls loadAd.
        mMoPubView.setAutorefreshEnabled(false);
        mMoPubView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView moPubView) {
                Log.v(TAG, "onBannerLoaded");
                // Relies on createAdView having already stored the delegate.
                mDelegate.requestCompleted();
            }

            @Override
            public void onBannerFailed(MoPubView moPubView, MoPubErrorCode moPubErrorCode) {
                Log.v(TAG, "onBannerFailed");
                mDelegate.requestFailed();
            }

            @Override
            public void onBannerClicked(MoPubView moPubView) {
                Log.v(TAG, "onBannerClicked");
                mDelegate.bannerTapped();
            }

            @Override
            public void onBannerExpanded(MoPubView moPubView) {

            }

            @Override
            public void onBannerCollapsed(MoPubView moPubView) {

            }
        });
    }

    /**
     * Static, so consent can be re-applied without an instance. Unlike the init listener, it skips
     * grantConsent when the status is already EXPLICIT_YES, but it calls revokeConsent every time
     * consent is denied.
     */
    public static void setConsent(Activity activity) {
        PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
        ConsentInstructor consentInstructor = ServiceManager.instance().getConsentInstructor();
        if(personalInfoManager != null) {
            if (consentInstructor.shouldConsent("mopub")) {
                if (!personalInfoManager.getPersonalInfoConsentStatus().equals(ConsentStatus.EXPLICIT_YES)) {
                    personalInfoManager.grantConsent();
                }
            } else {
                personalInfoManager.revokeConsent();
            }
        }
    }

    /**
     * Both sizes stay 0 until createAdView has run.
     */
    @Override
    public int getWidth() { return mWidth; }
    @Override
    public int getHeight() { return mHeight; }

    @Override
    public void requestAd() {
        // Report the failure asynchronously when there is no network
        if(Utils.isNetworkAvailable(mActivity) == false) {
            // The failure is delivered on a new background thread, so requestAd returns before
            // requestFailed fires and the callback does not run on the caller's thread.
            Thread delegateThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    mDelegate.requestFailed();
                }
            });
            delegateThread.start();
            // Returning here skips loadAd entirely while offline.
            return;
        }
        if(mMoPubView != null) {
            mMoPubView.loadAd();
        }
    }

    @Override
    public void setAdKey(final String advertiserIdentifier, String bundleId) {
        mAdKey = advertiserIdentifier;
        // Only the view's ad unit changes. The SDK configuration built in the constructor keeps
        // the old key, and bundleId is not used.
        mMoPubView.setAdUnitId(advertiserIdentifier);
    }

    @Override
    public View createAdView(AdsProvidersDelegate delegate) {
        mDelegate = delegate;
        RelativeLayout moPubLayout = new RelativeLayout(mActivity);
        moPubLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if(mMoPubView != null) {
            moPubLayout.addView(mMoPubView);
        }
        // The size only sets what getWidth and getHeight report; the view itself fills its parent.
        // For example, BannerSizeMedium records 480 by 60, and any other value than large or
        // medium falls to 320 by 50.
        switch (Utils.calculateBannerSize(mActivity,mOrientation)) {
            case BannerSizeLarge:
                mWidth = 720;
                mHeight = 90;
                break;
            case BannerSizeMedium:
                mWidth = 480;
                mHeight = 60;
                break;
            default:
                mWidth = 320;
                mHeight = 50;
                break;
        }
        return moPubLayout;
    }
}
