/*
 * The mediated and demand-only paths share the app key and the static listeners. Each listener
 * must be set before its load or show, since the queued callbacks call it without a null check. A
 * show takes readiness away when it is called, so a second show before the next load fails.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the IronSource ad SDK (an ad service, not rebuilt here): after init with a
 * non-empty app key, a load (mediated, or demand-only for a non-empty instance) succeeds and a
 * show runs through opened, show succeeded and closed; otherwise they fail. Callbacks come on the
 * main thread.
 */
public class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static InterstitialListener sListener;
    private static ISDemandOnlyInterstitialListener sDemandOnlyListener;
    private static volatile String sAppKey;
    private static volatile String sUserId;
    private static volatile boolean sConsent;
    private static volatile boolean sReady = false;
    private static final Set<String> sReadyInstances = Collections.synchronizedSet(new HashSet<String>());

    /**
     * @return the device's advertising id, empty when the device has none
     */
    public static String getAdvertiserId(Context context) {
        // Reads the device's Android ID in this stub, while IronSource returns the advertising id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        sListener = listener;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        sDemandOnlyListener = listener;
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }

    public static void setConsent(boolean consent) {
        sConsent = consent;
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        sAppKey = appKey;
    }

    public static void initISDemandOnly(Activity activity, String appKey, AD_UNIT... adUnits) {
        sAppKey = appKey;
    }

    private static IronSourceError loadError() {
        return new IronSourceError(508, "init failed: empty app key");
    }

    public static boolean isInterstitialReady() {
        return sReady;
    }

    public static void loadInterstitial() {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sAppKey == null || sAppKey.isEmpty()) {
                    sListener.onInterstitialAdLoadFailed(loadError());
                    return;
                }
                sReady = true;
                sListener.onInterstitialAdReady();
            }
        });
    }

    public static void showInterstitial() {
        final boolean ready = sReady;
        sReady = false;
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    sListener.onInterstitialAdShowFailed(new IronSourceError(509, "no ads to show"));
                    return;
                }
                sListener.onInterstitialAdOpened();
                sListener.onInterstitialAdShowSucceeded();
                sListener.onInterstitialAdClosed();
            }
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return sReadyInstances.contains(instanceId);
    }

    public static void loadISDemandOnlyInterstitial(final String instanceId) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (sAppKey == null || sAppKey.isEmpty() || instanceId == null || instanceId.isEmpty()) {
                    sDemandOnlyListener.onInterstitialAdLoadFailed(instanceId, loadError());
                    return;
                }
                sReadyInstances.add(instanceId);
                sDemandOnlyListener.onInterstitialAdReady(instanceId);
            }
        });
    }

    public static void showISDemandOnlyInterstitial(final String instanceId) {
        final boolean ready = sReadyInstances.remove(instanceId);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    sDemandOnlyListener.onInterstitialAdShowFailed(instanceId, new IronSourceError(509, "no ads to show"));
                    return;
                }
                sDemandOnlyListener.onInterstitialAdOpened(instanceId);
                sDemandOnlyListener.onInterstitialAdShowSucceeded(instanceId);
                sDemandOnlyListener.onInterstitialAdClosed(instanceId);
            }
        });
    }
}
