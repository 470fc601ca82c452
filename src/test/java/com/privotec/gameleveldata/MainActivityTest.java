/*
 * Starts MainActivity under Robolectric and checks the ad setup the game performs at launch. After
 * the rewarded ad is ready, the tests check that every configured network reports ready and that
 * the campaign TextureView sits on screen. One test checks that lifecycle and back events reach
 * MoPub in order, read back from the MoPub log tag. The other recreates ServiceManager with a new
 * ConsentInstructor and checks that each network's setConsent applies the new answer.
 */
package com.privotec.gameleveldata;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.TextureView;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.IronSource;
import com.mopub.common.MoPub;
import com.mopub.common.privacy.ConsentStatus;
import com.privotec.publishingsdk.adsproviders.ironsourceadsproviders.IronSourceAdsProviders;
import com.privotec.publishingsdk.adsproviders.mopub.MoPubAdsProviders;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.privotec.rewardedads.providers.mopub.MoPubBridge;
import com.privotec.wrappers.vungle.VungleWrapper;
import com.vungle.warren.Vungle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Polls up to 100 times, sleeping 10 ms and draining the main looper each time, so it waits
     * about one second at most and stops early once the rewarded ad is ready. The final idle runs
     * anything the last load posted.
     */
    private static ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // the first rewarded load may come from the poll timer's thread
        for (int i = 0; i < 100 && !app.get().mRewardedProvider.isAdReady(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        shadowOf(getMainLooper()).idle();
        return app;
    }

    /**
     * Reads a static field by reflection. The null receiver means only static fields work here.
     */
    private static Object field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void startSetsUpTheConfiguredProvidersAndHandsThemLifecycleAndBack() throws InterruptedException {
        ActivityController<MainActivity> app = start();
        MainActivity game = app.get();
        assertTrue(game.mRewardedAds.isAdReady("mopub-rv"));
        assertTrue(game.mBanners.isLoaded());
        assertTrue(game.mInterstitials.isReady("mopub") && game.mInterstitials.isReady("ironsource"));
        assertTrue(VungleWrapper.getInstance().isAdPlayable("REWARDED-0001"));
        ViewGroup content = game.findViewById(android.R.id.content);
        // The last child of the content view is a ViewGroup whose first child must be the campaign
        // TextureView.
        assertTrue(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0) instanceof TextureView);

        game.mRewardedProvider.showAd();
        // Runs only the next queued task, so the rewarded video is open when back is pressed. The
        // assertion below checks that back went to the video and did not finish the activity.
        shadowOf(getMainLooper()).runOneTask();
        game.onBackPressed();
        assertFalse("the open video takes back", game.isFinishing());
        shadowOf(getMainLooper()).idle();
        app.pause().stop().destroy();

        List<String> calls = new ArrayList<>();
        // Keeps MoPub log lines for lifecycle callbacks and interstitial destroy, reduced to the
        // method name. For example, a line ending in MoPub;->onStart(...) becomes onStart.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MoPub")) {
            if (item.msg.contains("MoPub;->on") || item.msg.contains("Interstitial;->destroy")) {
                calls.add(item.msg.replaceAll(".*;->(\\w+)\\(.*", "$1"));
            }
        }
        // The lifecycle calls must arrive in order, and the interstitial destroy must come after
        // onDestroy.
        assertEquals(asList("onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy", "destroy"), calls);
    }

    @Test
    public void consentReachesEachNetworkAtInitAndThroughSetConsent() throws Exception {
        MainActivity game = start().get();
        // Initial consent differs per network: MoPub explicit yes, IronSource true, and Vungle
        // opted out at version 1.0.
        assertEquals(ConsentStatus.EXPLICIT_YES, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        assertEquals(true, field(IronSource.class, "sConsent"));
        assertEquals(asList(Vungle.Consent.OPTED_OUT, "1.0"), asList(field(Vungle.class, "sConsent"), field(Vungle.class, "sConsentVersion")));

        // The new instructor consents only for "vungle" and reports version 2.0.
        ServiceManager.create(new ConsentInstructor() {
            @Override
            public boolean shouldConsent(String network) {
                return network.equals("vungle");
            }

            @Override
            public String getConsentVersion() {
                return "2.0";
            }
        });
        MoPubBridge.setConsent(game);
        // MoPubBridge.setConsent applies the refusal at once.
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
        IronSourceAdsProviders.setConsent(game);
        VungleWrapper.setConsent(game);
        assertEquals(false, field(IronSource.class, "sConsent"));
        assertEquals(asList(Vungle.Consent.OPTED_IN, "2.0"), asList(field(Vungle.class, "sConsent"), field(Vungle.class, "sConsentVersion")));
        // MoPubAdsProviders.setConsent must leave MoPub at explicit no as well.
        MoPubAdsProviders.setConsent(game);
        assertEquals(ConsentStatus.EXPLICIT_NO, MoPub.getPersonalInformationManager().getPersonalInfoConsentStatus());
    }
}
