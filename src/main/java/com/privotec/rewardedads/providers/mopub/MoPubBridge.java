/*
 * Connects a rewarded-video provider framework to the MoPub SDK. The host calls init once with an
 * activity and configuration. init reads the ad unit key, starts the MoPub SDK, applies consent
 * when the SDK reports it is ready, and registers the delegate as the rewarded-video listener. A
 * repeating timer calls requestRv every 30 seconds. requestRv loads a new ad only when none is
 * cached, no load is in flight and no ad is waiting to be closed. Every MoPub call goes through a
 * static wrapper that does nothing when the SDK is switched off.
 */
package com.privotec.rewardedads.providers.mopub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.mopub.common.MediationSettings;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.privotec.publishingsdk.core.AppLifeCycleDelegate;
import com.privotec.publishingsdk.core.AppLifeCycleResumeState;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.ConfigurationFetcherHelper;
import com.privotec.publishingsdk.rewardedads.AdsProviderBridgeImpl;
import com.privotec.publishingsdk.rewardedads.AdsProviderDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds per-instance state shared between the host's calls, the app lifecycle callbacks and two
 * background timer threads.
 */
public class MoPubBridge extends AdsProviderBridgeImpl {
    private static final String TAG = "MoPubBridge";
    /**
     * The ad unit id read from "moPubAdUnitId" in init. It stays null until then, and requestRv
     * does nothing while it is null or empty.
     */
    private String mAdKey;
    private MoPubDelegate mMoPubDelegate;

    private Activity mActivity;
    /**
     * True while a load request is outstanding, which stops requestRv from sending another.
     * setRequestSent clears it after 30 seconds, so a load that never reports back cannot block
     * retries for good.
     */
    private Boolean mRequestSent = false;

    /**
     * The repeating timer that polls requestRv. While it is non-null, initTimer will not start a
     * second one.
     */
    private Timer mTimer = null;
    /**
     * A one-shot timer that resets mRequestSent. It is replaced on each true call and cancelled on
     * a false call.
     */
    private Timer mSendTimer = null;

    /**
     * Starts polling right away, but each tick returns early until init has set the delegate and
     * the ad key.
     */
    public MoPubBridge() {
        super();
        initTimer();
    }

    /**
     * With true, marks a load as in flight and schedules a reset 30 seconds later. With false,
     * clears the flag and drops any pending reset, so a stale timer cannot clear a newer request.
     */
    public void setRequestSent(Boolean requestSent) {
        Log.v(TAG, "setRequestSent " + requestSent);
        mRequestSent = requestSent;
        if (mRequestSent) {
            if (mSendTimer != null) {
                mSendTimer.cancel();
            }

            // A cancelled java.util.Timer cannot take new tasks, so a fresh one is built for each
            // request.
            mSendTimer = new Timer();
            mSendTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    Log.v(TAG, "setRequestSent false");
                    mRequestSent = false;
                }
            },30*1000);
        }
        else {
            if (mSendTimer != null) {
                mSendTimer.cancel();
            }
            mSendTimer = null;
        }
    }

    @Override
    public boolean validateCredentials(ConfigurationFetcherHelper configFetcherHelper) {

        String key = configFetcherHelper.getString("moPubAdUnitId");

        return key != null && !key.isEmpty();
    }

    @Override
    public boolean internalIsAdReady() {
        boolean result = false;

        try {
            result = safeHasRewardedVideo(this.mAdKey);
        }
        catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

        return result;
    }

    @Override
    public void init(AdsProviderDelegate rewardedAdsProviderDelegate,
                     ConfigurationFetcherHelper configFetcherHelper,
                     final Activity activity) {
        mName = "mopub-rv";
        mMoPubDelegate = new MoPubDelegate(rewardedAdsProviderDelegate, this);
        // The same MoPubDelegate serves as the provider delegate and as the MoPub rewarded-video
        // listener, so ad events and the close state share one object.
        mProviderDelegate = mMoPubDelegate;
        mActivity = activity;

        // Forwards app lifecycle events to MoPub. Polling stops on pause and restarts on resume.
        ServiceManager.instance().getAppLifeCycleMgr().register(new AppLifeCycleDelegate() {
            @Override
            public void onResume(final AppLifeCycleResumeState appLifeCycleResumeState, Object host) {
                safeOnResume(mActivity);
                // initTimer returns at once if a timer still exists; onPaused nulls mTimer, which
                // lets this call start a new one.
                initTimer();
            }

            @Override
            public void onPaused() {
                safeOnPause(mActivity);

                // The timer is cancelled and nulled, so no background load requests are made while
                // the app is paused.
                if(mTimer != null) {
                    mTimer.cancel();
                }
                mTimer = null;
            }

            @Override
            public void onStart() {
                safeOnStart(mActivity);
            }

            @Override
            public void onStop() {
                safeOnStop(mActivity);
            }

            @Override
            public void onDestroy() {
                safeOnDestroy(mActivity);
            }

            @Override
            public boolean onBackPressed() {
                if(mMoPubDelegate != null) {
                    if (mMoPubDelegate.isWaitingForClose()) {
                        safeOnBackPressed(mActivity);
                        return true;
                    }
                }
                return false;
            }
        });

        mAdKey = configFetcherHelper.getString("moPubAdUnitId");

        // With a missing or empty key, the SDK is not started, no listener is set and mEnabled
        // stays false, so isAdReady always returns false.
        if(mAdKey != null && !mAdKey.isEmpty()) {
            SdkConfiguration sdkConfiguration = safeBuildSdkConfiguration(safeNewSdkConfigurationBuilder(mAdKey));

            // Consent can only be applied after MoPub finishes initializing, so the grant or
            // revoke decision runs in this callback. The same logic is in setConsent.
            SdkInitializationListener initListener = new SdkInitializationListener() {
                @Override
                public void onInitializationFinished() {
                    PersonalInfoManager mgr = safeGetPersonalInformationManager();
                    ConsentInstructor instructor = ServiceManager.instance()
                            .getConsentInstructor();
                    // The manager is null when the MoPub SDK is disabled, and then consent is left
                    // untouched.
                    if (mgr != null) {
                        if (instructor.shouldConsent("mopub-rv")) {
                            safeGrantConsent(mgr);
                        } else {
                            safeRevokeConsent(mgr);
                        }
                    }

                }
            };
            safeIsSdkInitialized();

            safeInitializeSdk(activity, sdkConfiguration, initListener);
            // Registers the delegate so that load, show and close events reach it.
            safeSetRewardedVideoListener(mMoPubDelegate);

            Log.v(TAG, "init requesting new rewarded ad.");
            // Asks for the first ad right away instead of waiting for the next timer tick.
            requestRv();

            // Set last, so isAdReady and showAd report false until this point has been reached.
            mEnabled = true;
        }
    }

    /**
     * Empty on purpose; pause and resume are handled by the lifecycle delegate registered in init.
     */
    @Override
    public void onPaused() {

    }

    @Override
    public void onResume(AppLifeCycleResumeState appLifeCycleResumeState) {

    }

    /**
     * Does nothing when a timer already exists, so repeated resumes never stack timers.
     */
    private void initTimer() {
        if(mTimer != null) {
            return;
        }

        mTimer = new Timer();
        // The first tick runs at once and then every 30 seconds, on the timer's background thread.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                requestRv();
            }
        },0L,30*1000);
    }

    /**
     * Synchronized so two timer ticks, or a tick racing with init, cannot both pass the check
     * below and send two loads.
     */
    protected synchronized void requestRv() {


        if (mMoPubDelegate==null || this.mAdKey==null || this.mAdKey.isEmpty()) {
            Log.v(TAG, "requestRv provider was initialized yet, cant ask for video.");
            return;
        }


        boolean result = false;
        try {
            result = safeHasRewardedVideo(this.mAdKey);
        }
        catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

        Log.v(TAG,"requestRv hasRewardedVideo: " + result + " mRequestSent: " + mRequestSent + " isWaitingForClose: " +  mMoPubDelegate.isWaitingForClose());

        // Loads only when all three conditions hold. For example, if a tick finds no cached ad,
        // mRequestSent false and nothing waiting to close, it sets the flag and loads. A tick 10
        // seconds later sees mRequestSent true and skips.
        if (!result && !mRequestSent && !mMoPubDelegate.isWaitingForClose()) {
            Log.v(TAG, "requestRv requesting new rewarded ad.");
            // The flag is set before the load is posted, so a tick arriving before the UI thread
            // runs the load still sees a request in flight.
            setRequestSent(true);
            // The load is posted to the activity's UI thread because requestRv runs on the timer
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    safeLoadRewardedVideo(mAdKey, new MediationSettings[0]);
                }
            });

        }

    }



    @Override
    public boolean isAdReady() {
        boolean ready = false;

        try {
            ready = safeHasRewardedVideo(this.mAdKey);
        }
        catch (Exception e){
            Log.e(TAG,e.getMessage());
        }

        Log.d(TAG, "isAdReady for key=" + this.mAdKey + " returned " + (mEnabled && ready ? "YES" : "NO"));

        return mEnabled && ready;
    }

    @Override
    public boolean showAd() {
        if (isAdReady()) {
            Log.d(TAG, "showAd for key=" + this.mAdKey);
            safeShowRewardedVideo(this.mAdKey);
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return this.mName;
    }

    /**
     * Applies the same consent choice as the init callback, for callers who need it outside
     * initialization. The manager is null when the SDK is disabled, and then nothing changes.
     */
    public static void setConsent(Activity activity) {
        PersonalInfoManager mgr = safeGetPersonalInformationManager();
        ConsentInstructor instructor = ServiceManager.instance()
                .getConsentInstructor();
        if (mgr != null) {
            if (instructor.shouldConsent("mopub-rv")) {
                safeGrantConsent(mgr);
            } else {
                safeRevokeConsent(mgr);
            }
        }
    }

    // Guarded MoPub calls: each is skipped when the MoPub SDK is disabled, and is logged and timed otherwise.

    private static void safeOnBackPressed(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onBackPressed(Landroid/app/Activity;)V");
        // When the SDK is disabled, the call is logged but not made and not timed. The other
        // wrappers follow the same pattern.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        // The start and stop measurements bracket only the MoPub call, so the recorded time leaves
        // out the enabled check and the logging.
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onBackPressed(Landroid/app/Activity;)V");
        MoPub.onBackPressed(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onBackPressed(Landroid/app/Activity;)V");
    }

    private static void safeOnDestroy(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onDestroy(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onDestroy(Landroid/app/Activity;)V");
        MoPub.onDestroy(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onDestroy(Landroid/app/Activity;)V");
    }

    private static void safeOnPause(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onPause(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onPause(Landroid/app/Activity;)V");
        MoPub.onPause(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onPause(Landroid/app/Activity;)V");
    }

    private static void safeOnResume(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onResume(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onResume(Landroid/app/Activity;)V");
        MoPub.onResume(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onResume(Landroid/app/Activity;)V");
    }

    private static void safeOnStart(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onStart(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onStart(Landroid/app/Activity;)V");
        MoPub.onStart(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onStart(Landroid/app/Activity;)V");
    }

    private static void safeOnStop(Activity activity) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->onStop(Landroid/app/Activity;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->onStop(Landroid/app/Activity;)V");
        MoPub.onStop(activity);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->onStop(Landroid/app/Activity;)V");
    }

    private static void safeLoadRewardedVideo(String adUnitId, MediationSettings[] mediationSettings) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->loadRewardedVideo(Ljava/lang/String;[Lcom/mopub/common/MediationSettings;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->loadRewardedVideo(Ljava/lang/String;[Lcom/mopub/common/MediationSettings;)V");
        MoPubRewardedVideos.loadRewardedVideo(adUnitId, mediationSettings);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->loadRewardedVideo(Ljava/lang/String;[Lcom/mopub/common/MediationSettings;)V");
    }

    public static boolean safeHasRewardedVideo(String adUnitId) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->hasRewardedVideo(Ljava/lang/String;)Z");
        // Returns false when the SDK is disabled, so readiness checks report no ad and requestRv
        // goes on to try a load.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->hasRewardedVideo(Ljava/lang/String;)Z");
        boolean hasRewardedVideo = MoPubRewardedVideos.hasRewardedVideo(adUnitId);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->hasRewardedVideo(Ljava/lang/String;)Z");
        return hasRewardedVideo;
    }

    public static void safeSetRewardedVideoListener(MoPubRewardedVideoListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->setRewardedVideoListener(Lcom/mopub/mobileads/MoPubRewardedVideoListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->setRewardedVideoListener(Lcom/mopub/mobileads/MoPubRewardedVideoListener;)V");
        MoPubRewardedVideos.setRewardedVideoListener(listener);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->setRewardedVideoListener(Lcom/mopub/mobileads/MoPubRewardedVideoListener;)V");
    }

    public static void safeShowRewardedVideo(String adUnitId) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubRewardedVideos;->showRewardedVideo(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/mobileads/MoPubRewardedVideos;->showRewardedVideo(Ljava/lang/String;)V");
        MoPubRewardedVideos.showRewardedVideo(adUnitId);
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubRewardedVideos;->showRewardedVideo(Ljava/lang/String;)V");
    }

    public static PersonalInfoManager safeGetPersonalInformationManager() {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
        // Returns null when the SDK is disabled. Both consent paths check for null before using
        // the result.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
        instance.stopMeasure("Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
        return personalInformationManager;
    }

    public static void safeInitializeSdk(Context context, SdkConfiguration sdkConfiguration,
            SdkInitializationListener listener) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
        MoPub.initializeSdk(context, sdkConfiguration, listener);
        instance.stopMeasure("Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
    }

    public static boolean safeIsSdkInitialized() {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->isSdkInitialized()Z");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->isSdkInitialized()Z");
        boolean sdkInitialized = MoPub.isSdkInitialized();
        instance.stopMeasure("Lcom/mopub/common/MoPub;->isSdkInitialized()Z");
        return sdkInitialized;
    }

    public static void safeGrantConsent(PersonalInfoManager manager) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
        // The manager must be non-null; callers in this class pass only a value they have already
        // checked for null.
        manager.grantConsent();
        instance.stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
    }

    public static void safeRevokeConsent(PersonalInfoManager manager) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
        manager.revokeConsent();
        instance.stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
    }

    public static SdkConfiguration safeBuildSdkConfiguration(SdkConfiguration.Builder builder) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
        // Returns null when the SDK is disabled instead of building a configuration.
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub",
                "Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
        SdkConfiguration configuration = builder.build();
        instance.stopMeasure("Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
        return configuration;
    }

    /**
     * Wraps the builder constructor so that building a configuration also depends on the SDK being
     * enabled. It returns null when the SDK is disabled.
     */
    public static SdkConfiguration.Builder safeNewSdkConfigurationBuilder(String adUnitId) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
        SdkConfiguration.Builder builder = new SdkConfiguration.Builder(adUnitId);
        instance.stopMeasure("Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
        return builder;
    }

}
