/*
 * Tests a rewarded-video bridge over MoPub through a delegate that records show, close, reward and
 * no-reward callbacks by provider name. setUp keeps the AppLifeCycleMgr returned from
 * ServiceManager.create so that back presses can be sent to it. The bridge helper validates a JSON
 * config holding only an ad unit id, initialises the bridge if that passes, and polls until an ad
 * is ready. The first test runs the whole cycle through the bridge; the second feeds MoPubDelegate
 * callbacks directly, without the SDK.
 */
package com.privotec.rewardedads.providers.mopub;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.privotec.publishingsdk.core.AppLifeCycleMgr;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.ConfigurationFetcherHelper;
import com.privotec.publishingsdk.rewardedads.AdsProviderDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoPubBridgeTest {
    private final List<String> events = new ArrayList<>();
    /**
     * The bridge reports itself as "mopub-rv" in every callback and readiness query.
     */
    private final AdsProviderDelegate service = new AdsProviderDelegate() {
        @Override
        public void adWillShow(String providerName) {
            events.add("show " + providerName);
        }

        @Override
        public void adDidClose(String providerName) {
            events.add("close " + providerName);
        }

        @Override
        public void adShouldReward(String providerName) {
            events.add("reward " + providerName);
        }

        @Override
        public void adShouldNotReward(String providerName) {
            events.add("noReward " + providerName);
        }
    };
    private Activity activity;
    private AppLifeCycleMgr lifeCycle;

    @Before
    public void setUp() {
        lifeCycle = ServiceManager.create(new ConsentInstructor() {
            @Override
            public boolean shouldConsent(String network) {
                return true;
            }

            @Override
            public String getConsentVersion() {
                return "1";
            }
        }).getAppLifeCycleMgr();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private MoPubBridge bridge(String adUnitId) throws Exception {
        ConfigurationFetcherHelper config = new ConfigurationFetcherHelper(new JSONObject().put("moPubAdUnitId", adUnitId));
        MoPubBridge bridge = new MoPubBridge();
        // If validation fails, init is skipped and the loop below runs its full length before
        // returning an unready bridge.
        if (bridge.validateCredentials(config)) {
            bridge.init(service, config, activity);
        }
        // the first load may come from the poll timer's thread, which races init
        for (int i = 0; i < 100 && !bridge.isAdReady(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return bridge;
    }

    @Test
    public void loadsShowsRewardsClosesAndReloads() throws Exception {
        MoPubBridge bridge = bridge("rv-unit-1");
        assertTrue(bridge.isAdReady());
        assertTrue(service.isAdReady("mopub-rv"));

        assertTrue(bridge.showAd());
        // Only the next queued main-looper task runs, not the whole queue, so the video is still
        // open when back is pressed and the press is consumed.
        shadowOf(getMainLooper()).runOneTask();
        assertTrue("back goes to the open video", lifeCycle.onBackPressed());
        shadowOf(getMainLooper()).idle();
        // Order matters: the reward is reported after the show and before the close.
        assertEquals(asList("show mopub-rv", "reward mopub-rv", "close mopub-rv"), events);
        // Once the video has closed, back is no longer consumed.
        assertFalse(lifeCycle.onBackPressed());
        // Closing starts a reload, so both the bridge and the service report a ready ad again.
        assertTrue("reloaded after close", bridge.isAdReady() && service.isAdReady("mopub-rv"));
    }

    @Test
    public void noRewardFailureAndPlaybackErrorReachTheService() throws Exception {
        MoPubBridge bridge = bridge("rv-unit-2");
        // Built straight from the service and bridge, so SDK callbacks can be simulated without
        // the MoPub SDK.
        MoPubDelegate delegate = new MoPubDelegate(service, bridge);

        // A MoPubReward built with false leads to adShouldNotReward, not adShouldReward.
        delegate.onRewardedVideoCompleted(Collections.singleton("rv-unit-2"), new MoPubReward(false));
        // A load failure clears the service's readiness for "mopub-rv".
        delegate.onRewardedVideoLoadFailure("rv-unit-2", MoPubErrorCode.MISSING_AD_UNIT_ID);
        assertFalse(service.isAdReady("mopub-rv"));
        delegate.onRewardedVideoStarted("rv-unit-2");
        // A playback error after start is reported to the service as a close, yet the delegate
        // keeps waiting for the real close.
        delegate.onRewardedVideoPlaybackError("rv-unit-2", MoPubErrorCode.VIDEO_PLAYBACK_ERROR);
        assertEquals(asList("noReward mopub-rv", "show mopub-rv", "close mopub-rv"), events);
        assertTrue("a playback error does not end the wait for close", delegate.isWaitingForClose());
    }
}
