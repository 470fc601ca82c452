package com.mopub.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mopub.common.privacy.PersonalInfoManager;

/**
 * Stand-in for the MoPub ad SDK's entry point (an ad service, not rebuilt here): initialising with
 * an ad unit id finishes on the main thread and makes the consent manager available.
 */
public class MoPub {
    private static volatile PersonalInfoManager sPersonalInfoManager = null;

    public static void initializeSdk(Context context, final SdkConfiguration sdkConfiguration,
                                     final SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (sdkConfiguration.getAdUnitId() == null || sdkConfiguration.getAdUnitId().isEmpty()) {
                    return;
                }
                if (sPersonalInfoManager == null) {
                    sPersonalInfoManager = new PersonalInfoManager();
                }
                if (listener != null) {
                    listener.onInitializationFinished();
                }
            }
        });
    }

    /**
     * @return null until the SDK is initialised
     */
    public static PersonalInfoManager getPersonalInformationManager() {
        return sPersonalInfoManager;
    }

    public static boolean isSdkInitialized() {
        return sPersonalInfoManager != null;
    }

    /**
     * These lifecycle calls do nothing in this stub, unlike MoPub, which passes them on to its own
     * lifecycle handling.
     */
    public static void onBackPressed(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }
}
