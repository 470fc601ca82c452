/*
 * Wraps a MoPub interstitial as an InterstitialsAdsProviders implementation, passing load, fail,
 * show, click and dismiss events to a LocationInternalDelegate. The constructor registers an
 * app-destroy hook, then, on the UI thread, creates the interstitial, starts the MoPub SDK with a
 * consent callback and attaches the ad listener. cacheAd starts a load and show displays the ad;
 * both use the interstitial that the UI-thread step stores in mInterstitial. Every MoPub call goes
 * through a static wrapper that logs it, does nothing when DexBridge reports "com.mopub" disabled,
 * and otherwise times it with StartTimeStats.
 */
package com.privotec.publishingsdk.adsproviders.mopub;

import android.app.Activity;
import android.content.Context;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.privotec.publishingsdk.core.AppLifeCycleDelegate;
import com.privotec.publishingsdk.core.PublishingSDKErrors;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import org.json.JSONObject;

public class MoPubInterstitialsAdsProviders implements InterstitialsAdsProviders {
    private static final String TAG = "MoPubInterstitialsAdsProviders";

    /**
     * Written only inside the UI-thread Runnable, so it is null until that Runnable has run. It
     * stays null if the init wrapper found MoPub disabled. show, cacheAd and the destroy hook all
     * read it.
     */
    private MoPubInterstitial mInterstitial;
    /**
     * Receives every ad event from the listener below; each call passes null as the first argument
     * and this provider as the source.
     */
    private final LocationInternalDelegate mDelegate;

    public MoPubInterstitialsAdsProviders(final Activity activity, final String adKey, final LocationInternalDelegate delegate, final JSONObject server) {
        // The destroy hook is registered before the interstitial exists, so it has to handle the
        // case where nothing was ever created.
        ServiceManager.instance().getAppLifeCycleMgr().register(new AppLifeCycleDelegate() {
            @Override
            public void onDestroy() {
                // mInterstitial can be null here if the app is destroyed before the UI-thread
                // Runnable runs, or if the init wrapper returned null.
                if (mInterstitial != null)
                    safedk_MoPubInterstitial_destroy_1a9a50238563544dbb094486c595f961(mInterstitial);
            }

            // Logs, skips destroy() when MoPub is disabled, and otherwise times the call.
            public static void safedk_MoPubInterstitial_destroy_1a9a50238563544dbb094486c595f961(MoPubInterstitial p0) {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->destroy()V");
                if (!DexBridge.isSDKEnabled("com.mopub")) {
                    return;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->destroy()V");
                p0.destroy();
                instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->destroy()V");
            }
        });

        // Assigned in the constructor, but the listener methods that use it only run later, after
        // MoPub reports ad events.
        mDelegate = delegate;

        // Creating the interstitial, starting the SDK and attaching the listener all run on the UI
        // thread. Activity.runOnUiThread runs the Runnable at once when called from the UI thread.
        // From any other thread it only posts the Runnable, so the constructor can return while
        // mInterstitial is still null.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The same adKey serves as the interstitial's ad unit here and as the SDK
                // configuration key on the next line.
                mInterstitial = safedk_MoPubInterstitial_init_a7393241585667bb96ace3f6a2ae0e64(activity, adKey);

                // When MoPub is disabled, the Builder wrapper returns null and the build wrapper
                // returns null before calling build() on it. The null builder is therefore never
                // dereferenced, as long as the enabled state does not change between the two
                // calls.
                final SdkConfiguration sdkConfiguration = safedk_SdkConfiguration$Builder_build_66eb735e1243d4728d6b6747fb60ca83(safedk_SdkConfiguration$Builder_init_587cdd328aef228e2da8abf215990025(adKey));
                // Consent is applied only after MoPub reports that initialization has finished, in
                // the callback below. If MoPub is disabled, initializeSdk is never called, so the
                // callback never fires.
                safedk_MoPub_initializeSdk_4623687f29d67ce003373aa2b4c114ca(activity, sdkConfiguration, new SdkInitializationListener() {
                    @Override
                    public void onInitializationFinished() {
                        PersonalInfoManager personalInformationManager = safedk_MoPub_getPersonalInformationManager_8e1ec155c872d802c9f4a3644d6ec5a0();
                        // The decision comes from the shared consent instructor under the key
                        // "mopub", the same string getName returns. True grants consent; false
                        // revokes it.
                        boolean mopubConsent = ServiceManager.instance().getConsentInstructor().shouldConsent("mopub");
                        // A null manager, for example when the wrapper finds MoPub disabled, means
                        // neither grant nor revoke is called.
                        if (personalInformationManager != null) {
                            if (mopubConsent) {
                                safedk_PersonalInfoManager_grantConsent_feac89b38c3924af202deeefdc93e507(personalInformationManager);
                            } else {
                                safedk_PersonalInfoManager_revokeConsent_5d8f1913dcac60c8953ff00934c754e7(personalInformationManager);
                            }
                        }
                    }

                    // Returns null instead of the MoPub manager when MoPub is disabled; the null
                    // check in onInitializationFinished depends on this.
                    public static PersonalInfoManager safedk_MoPub_getPersonalInformationManager_8e1ec155c872d802c9f4a3644d6ec5a0() {
                        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
                        if (!DexBridge.isSDKEnabled("com.mopub")) {
                            return null;
                        }
                        StartTimeStats instance = StartTimeStats.getInstance();
                        instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
                        PersonalInfoManager personalInformationManager = MoPub.getPersonalInformationManager();
                        instance.stopMeasure("Lcom/mopub/common/MoPub;->getPersonalInformationManager()Lcom/mopub/common/privacy/PersonalInfoManager;");
                        return personalInformationManager;
                    }

                    // Logs, skips grantConsent() when MoPub is disabled, and otherwise times the
                    // call.
                    public static void safedk_PersonalInfoManager_grantConsent_feac89b38c3924af202deeefdc93e507(PersonalInfoManager p0) {
                        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
                        if (!DexBridge.isSDKEnabled("com.mopub")) {
                            return;
                        }
                        StartTimeStats instance = StartTimeStats.getInstance();
                        instance.startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
                        p0.grantConsent();
                        instance.stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->grantConsent()V");
                    }

                    // Logs, skips revokeConsent() when MoPub is disabled, and otherwise times the
                    // call.
                    public static void safedk_PersonalInfoManager_revokeConsent_5d8f1913dcac60c8953ff00934c754e7(PersonalInfoManager p0) {
                        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
                        if (!DexBridge.isSDKEnabled("com.mopub")) {
                            return;
                        }
                        StartTimeStats instance = StartTimeStats.getInstance();
                        instance.startMeasure("com.mopub", "Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
                        p0.revokeConsent();
                        instance.stopMeasure("Lcom/mopub/common/privacy/PersonalInfoManager;->revokeConsent()V");
                    }
                });

                // The listener is attached right after initializeSdk is called, not after
                // initialization finishes. Any load started by cacheAd therefore reports through
                // it.
                safedk_MoPubInterstitial_setInterstitialAdListener_3fc04eca56567ef92d1126b8a1593674(mInterstitial, new MoPubInterstitial.InterstitialAdListener() {
                    @Override
                    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                        // A successful load, normally started by cacheAd, is reported to the
                        // delegate as "location loaded".
                        mDelegate.onLocationLoaded(null, MoPubInterstitialsAdsProviders.this);
                    }

                    @Override
                    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                        // The MoPub errorCode is not forwarded. Every failure is reported with
                        // PublishingSDKErrors.PSDK_CORE_BASE_ERROR.
                        mDelegate.onLocationFailed(null, PublishingSDKErrors.PSDK_CORE_BASE_ERROR, MoPubInterstitialsAdsProviders.this);
                    }

                    @Override
                    public void onInterstitialShown(MoPubInterstitial interstitial) {
                        mDelegate.onShown(null, MoPubInterstitialsAdsProviders.this);
                    }

                    @Override
                    public void onInterstitialClicked(MoPubInterstitial interstitial) {
                        mDelegate.onClicked(null, MoPubInterstitialsAdsProviders.this);
                    }

                    @Override
                    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                        // A dismissed interstitial is reported to the delegate as closed.
                        mDelegate.onClosed(null, MoPubInterstitialsAdsProviders.this);
                    }
                });
            }

            // Returns null without building an interstitial when MoPub is disabled. That null is
            // what ends up in mInterstitial.
            public static MoPubInterstitial safedk_MoPubInterstitial_init_a7393241585667bb96ace3f6a2ae0e64(Activity p0, String p1) {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;-><init>(Landroid/app/Activity;Ljava/lang/String;)V");
                if (!DexBridge.isSDKEnabled("com.mopub")) {
                    return null;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;-><init>(Landroid/app/Activity;Ljava/lang/String;)V");
                MoPubInterstitial interstitial = new MoPubInterstitial(p0, p1);
                instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;-><init>(Landroid/app/Activity;Ljava/lang/String;)V");
                return interstitial;
            }

            // Logs, skips attaching the listener when MoPub is disabled, and otherwise times the
            // call.
            public static void safedk_MoPubInterstitial_setInterstitialAdListener_3fc04eca56567ef92d1126b8a1593674(MoPubInterstitial p0, MoPubInterstitial.InterstitialAdListener p1) {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->setInterstitialAdListener(Lcom/mopub/mobileads/MoPubInterstitial$InterstitialAdListener;)V");
                if (!DexBridge.isSDKEnabled("com.mopub")) {
                    return;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->setInterstitialAdListener(Lcom/mopub/mobileads/MoPubInterstitial$InterstitialAdListener;)V");
                p0.setInterstitialAdListener(p1);
                instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->setInterstitialAdListener(Lcom/mopub/mobileads/MoPubInterstitial$InterstitialAdListener;)V");
            }

            // Logs and times MoPub.initializeSdk. When MoPub is disabled it returns without
            // calling it, so the initialization listener is never invoked.
            public static void safedk_MoPub_initializeSdk_4623687f29d67ce003373aa2b4c114ca(Context p0, SdkConfiguration p1, SdkInitializationListener p2) {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
                if (!DexBridge.isSDKEnabled("com.mopub")) {
                    return;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mopub", "Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
                MoPub.initializeSdk(p0, p1, p2);
                instance.stopMeasure("Lcom/mopub/common/MoPub;->initializeSdk(Landroid/content/Context;Lcom/mopub/common/SdkConfiguration;Lcom/mopub/common/SdkInitializationListener;)V");
            }

            // Returns null instead of a configuration when MoPub is disabled. The caller passes
            // that null on to the initializeSdk wrapper, which skips the call for the same reason.
            public static SdkConfiguration safedk_SdkConfiguration$Builder_build_66eb735e1243d4728d6b6747fb60ca83(SdkConfiguration.Builder p0) {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
                if (!DexBridge.isSDKEnabled("com.mopub")) {
                    return null;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mopub", "Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
                SdkConfiguration configuration = p0.build();
                instance.stopMeasure("Lcom/mopub/common/SdkConfiguration$Builder;->build()Lcom/mopub/common/SdkConfiguration;");
                return configuration;
            }

            // Returns null instead of a Builder when MoPub is disabled.
            public static SdkConfiguration.Builder safedk_SdkConfiguration$Builder_init_587cdd328aef228e2da8abf215990025(String p0) {
                Logger.d("MoPub|SafeDK: Call> Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
                if (!DexBridge.isSDKEnabled("com.mopub")) {
                    return null;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.mopub", "Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
                SdkConfiguration.Builder builder = new SdkConfiguration.Builder(p0);
                instance.stopMeasure("Lcom/mopub/common/SdkConfiguration$Builder;-><init>(Ljava/lang/String;)V");
                return builder;
            }
        });
    }

    @Override
    public void show() {
        // The boolean from the show wrapper is discarded. This method relies on the UI-thread
        // Runnable having already set mInterstitial.
        safedk_MoPubInterstitial_show_8d1fd2b3f1ea47f767dc0c1b8bee43bb(mInterstitial);
    }

    @Override
    public void stopAds() {
    }

    @Override
    public boolean cacheAd() {
        // A load starts only when no ad is ready, so an ad that has already loaded is not fetched
        // again. The result of the load comes later through onInterstitialLoaded or
        // onInterstitialFailed.
        if (!safedk_MoPubInterstitial_isReady_b313eebbe60f521cfc945f4f94b2c55b(mInterstitial))
            safedk_MoPubInterstitial_load_2d285f37c11a6505bdc36c5b4e45ef92(mInterstitial);

        // Returns true whether a load was started, skipped because an ad was ready, or skipped
        // because MoPub is disabled.
        return true;
    }

    // SafeDK call wrappers: each call is skipped when the MoPub SDK is disabled and timed otherwise.
    public static boolean safedk_MoPubInterstitial_isReady_b313eebbe60f521cfc945f4f94b2c55b(MoPubInterstitial p0) {
        // Returns false when MoPub is disabled. cacheAd then calls the load wrapper, which returns
        // early for the same reason.
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->isReady()Z");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->isReady()Z");
        boolean ready = p0.isReady();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->isReady()Z");
        return ready;
    }

    /**
     * Starts an asynchronous MoPub load; completion arrives through the listener set in the
     * constructor.
     */
    public static void safedk_MoPubInterstitial_load_2d285f37c11a6505bdc36c5b4e45ef92(MoPubInterstitial p0) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->load()V");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->load()V");
        p0.load();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->load()V");
    }

    /**
     * Returns false when MoPub is disabled. Otherwise it returns MoPub's own show() result.
     */
    public static boolean safedk_MoPubInterstitial_show_8d1fd2b3f1ea47f767dc0c1b8bee43bb(MoPubInterstitial p0) {
        Logger.d("MoPub|SafeDK: Call> Lcom/mopub/mobileads/MoPubInterstitial;->show()Z");
        if (!DexBridge.isSDKEnabled("com.mopub")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.mopub", "Lcom/mopub/mobileads/MoPubInterstitial;->show()Z");
        boolean show = p0.show();
        instance.stopMeasure("Lcom/mopub/mobileads/MoPubInterstitial;->show()Z");
        return show;
    }

    @Override
    public String getName() {
        // This name matches the key used to look up MoPub consent in the initialization callback.
        return "mopub";
    }
}
