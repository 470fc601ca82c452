/*
 * Placements from every successful init build up in one static set. playAd removes the loaded mark
 * when it is called, so playing again needs a new load. The play settings are ignored here, unlike
 * Vungle, which applies them to the ad.
 */
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Vungle ad SDK (an ad service, not rebuilt here): init with a non-empty app id
 * succeeds; then a load for one of its placements succeeds and a play runs through start and end;
 * anything else fails. Callbacks come on the main thread.
 */
public class Vungle {
    public enum Consent {
        OPTED_IN,
        OPTED_OUT
    }

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static volatile boolean sInitialized = false;
    private static volatile Consent sConsent;
    private static volatile String sConsentVersion;
    private static final Set<String> sPlacements = Collections.synchronizedSet(new HashSet<String>());
    private static final Set<String> sLoaded = Collections.synchronizedSet(new HashSet<String>());

    public static void init(final Collection<String> placements, final String appId, Context context,
                            final InitCallback callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appId == null || appId.isEmpty()) {
                    callback.onError(new IllegalArgumentException("empty app id"));
                    return;
                }
                sPlacements.addAll(placements);
                sInitialized = true;
                callback.onSuccess();
            }
        });
    }

    public static void updateConsentStatus(Consent consent, String consentMessageVersion) {
        sConsent = consent;
        sConsentVersion = consentMessageVersion;
    }

    public static boolean isInitialized() {
        return sInitialized;
    }

    public static void loadAd(final String id, final LoadAdCallback callback) {
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!sInitialized || !sPlacements.contains(id)) {
                    callback.onError(id, new IllegalArgumentException("unknown placement " + id));
                    return;
                }
                sLoaded.add(id);
                callback.onAdLoad(id);
            }
        });
    }

    public static boolean canPlayAd(String id) {
        return sLoaded.contains(id);
    }

    public static void playAd(final String id, AdConfig settings, final PlayAdCallback callback) {
        final boolean loaded = sLoaded.remove(id);
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!loaded) {
                    callback.onError(id, new IllegalStateException("no ad loaded for " + id));
                    return;
                }
                callback.onAdStart(id);
                callback.onAdEnd(id, true, false);
            }
        });
    }
}
