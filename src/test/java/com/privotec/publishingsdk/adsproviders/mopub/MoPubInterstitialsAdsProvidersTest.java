/*
 * Robolectric tests that drive a MoPub interstitial provider and record, in order, each callback
 * that reaches a LocationInternalDelegate. setUp first creates the ServiceManager with a consent
 * instructor that always agrees, then builds a live Activity that every provider in the tests is
 * given. After each cacheAd or show, the main looper is idled so that posted work and callbacks
 * run before any assertion. JUnit builds a new instance for each test, so each test starts with
 * its own empty events list.
 */
package com.privotec.publishingsdk.adsproviders.mopub;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;
import com.privotec.publishingsdk.core.PublishingSDKErrors;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MoPubInterstitialsAdsProvidersTest {
    private final List<String> events = new ArrayList<>();
    /**
     * Loaded, failed and shown call the base delegate before recording, so its own handling (such
     * as the isReady answer checked below) still runs; clicked and closed only record.
     */
    private final LocationInternalDelegate service = new LocationInternalDelegate() {
        @Override
        public void onLocationLoaded(String location, InterstitialsAdsProviders provider) {
            super.onLocationLoaded(location, provider);
            // The expected entry "loaded mopub" shows that this provider's getName gives "mopub",
            // which is also the key isReady is asked about.
            events.add("loaded " + provider.getName());
        }

        @Override
        public void onLocationFailed(String location, PublishingSDKErrors error, InterstitialsAdsProviders provider) {
            super.onLocationFailed(location, error, provider);
            // Records the error's string form, for example "failed PSDK_CORE_BASE_ERROR".
            events.add("failed " + error);
        }

        @Override
        public void onShown(String location, InterstitialsAdsProviders provider) {
            super.onShown(location, provider);
            events.add("shown");
        }

        @Override
        public void onClicked(String location, InterstitialsAdsProviders provider) {
            events.add("clicked");
        }

        @Override
        public void onClosed(String location, InterstitialsAdsProviders provider) {
            events.add("closed");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
        // Consent is granted for every network name, with version "1".
        ServiceManager.create(new ConsentInstructor() {
            @Override
            public boolean shouldConsent(String network) {
                return true;
            }

            @Override
            public String getConsentVersion() {
                return "1";
            }
        });
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * getDeclaredField looks only at the owner's own class, so asking for a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void cachesShowsAndReportsEachEvent() throws Exception {
        MoPubInterstitialsAdsProviders provider = new MoPubInterstitialsAdsProviders(activity, "inter-unit", service, null);
        // cacheAd returns true once loading has started; the loaded callback only arrives when the
        // looper is idled.
        assertTrue(provider.cacheAd());
        shadowOf(getMainLooper()).idle();
        assertTrue(service.isReady("mopub"));
        // By the time this show has been idled, both "shown" and "closed" are already recorded,
        // which is why they come before "clicked" in the expected list.
        provider.show();
        shadowOf(getMainLooper()).idle();
        // Nothing in the test environment clicks the ad, so the listener registered on the private
        // MoPubInterstitial is fetched by reflection and its click callback is fired by hand.
        MoPubInterstitial interstitial = (MoPubInterstitial) field(provider, "mInterstitial");
        ((MoPubInterstitial.InterstitialAdListener) field(interstitial, "mListener")).onInterstitialClicked(interstitial);
        assertEquals(asList("loaded mopub", "shown", "closed", "clicked"), events);
        // Readiness is cleared once the ad has been shown and closed.
        assertFalse(service.isReady("mopub"));
    }

    @Test
    public void emptyAdUnitFailsAndDestroyStopsLoading() {
        // An empty ad unit id produces the single failure event, with PSDK_CORE_BASE_ERROR.
        new MoPubInterstitialsAdsProviders(activity, "", service, null).cacheAd();
        shadowOf(getMainLooper()).idle();
        MoPubInterstitialsAdsProviders provider = new MoPubInterstitialsAdsProviders(activity, "inter-unit", service, null);
        // After the lifecycle manager reports onDestroy, this provider's cacheAd adds no event at
        // all, so the list still holds only the earlier failure.
        ServiceManager.instance().getAppLifeCycleMgr().onDestroy();
        provider.cacheAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("failed PSDK_CORE_BASE_ERROR"), events);
    }
}
