/*
 * Drives IronSourceAdsProviders against the IronSource library and records each delegate callback
 * as a string in events. The mediated path, chosen by a null config, and the demand-only path,
 * chosen by an instanceId in the JSON config, are checked against the expected event sequences. A
 * further test checks that the constructor sets the user id from a fetched advertising id. Before
 * each test, setUp clears IronSource's ready flag, installs a consent-to-all ServiceManager and
 * builds a fresh Activity.
 */
package com.privotec.publishingsdk.adsproviders.ironsourceadsproviders;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.ISDemandOnlyInterstitialListener;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.core.utils.LocationInternalDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;
import com.privotec.publishingsdk.services.InterstitialsAdsProviders;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdsProvidersTest {
    /**
     * Every callback appends one entry. The loaded and shown callbacks also call super, so the
     * base delegate's own state, which isReady reads later, stays up to date.
     */
    private final List<String> events = new ArrayList<>();
    private final LocationInternalDelegate service = new LocationInternalDelegate() {
        @Override
        public void onLocationLoaded(String location, InterstitialsAdsProviders provider) {
            super.onLocationLoaded(location, provider);
            events.add("loaded");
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

        @Override
        public void onShowFailed(String location, InterstitialsAdsProviders provider) {
            events.add("showFailed");
        }
    };
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // IronSource's static ready flag is cleared so a ready ad from a previous test cannot
        // satisfy this one.
        Field ready = IronSource.class.getDeclaredField("sReady");
        ready.setAccessible(true);
        ready.set(null, false);
        // Grants consent to every network with version "1" so consent never blocks loading.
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

    private static Object ironSource(String name) throws Exception {
        Field f = IronSource.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void mediatedCachesShowsFailsWhenNotReadyAndStops() {
        // The null config selects the mediated path.
        IronSourceAdsProviders provider = new IronSourceAdsProviders(activity, "is-key", service, null);
        assertTrue(provider.cacheAd());
        shadowOf(getMainLooper()).idle();
        provider.show();
        shadowOf(getMainLooper()).idle();
        provider.show();
        provider.cacheAd();
        shadowOf(getMainLooper()).idle();
        provider.stopAds();
        provider.show();
        shadowOf(getMainLooper()).idle();
        // Trace: cacheAd gives loaded; the first show gives shown then closed; the second show,
        // with nothing cached, gives showFailed; cacheAd gives loaded again; stopAds followed by
        // show gives showFailed.
        assertEquals(asList("loaded", "shown", "closed", "showFailed", "loaded", "showFailed"), events);
        // After stopAds the delegate still reports the location as ready.
        assertTrue("stopAds only blocks show", service.isReady("ironsource"));
    }

    @Test
    public void demandOnlyUsesTheInstance() throws Exception {
        IronSourceAdsProviders provider = new IronSourceAdsProviders(activity, "is-key", service,
                new JSONObject().put("instanceId", "3"));
        provider.cacheAd();
        shadowOf(getMainLooper()).idle();
        // Readiness is tracked per instance, here instance "3".
        assertTrue(IronSource.isISDemandOnlyInterstitialReady("3"));
        provider.show();
        shadowOf(getMainLooper()).idle();
        ((ISDemandOnlyInterstitialListener) ironSource("sDemandOnlyListener")).onInterstitialAdClicked("3");
        assertEquals(asList("loaded", "shown", "closed", "clicked"), events);
    }

    @Test
    public void userIdIsTheFetchedAdvertisingId() throws Exception {
        // Runs AsyncTask work inline, so the advertising id fetch that the constructor starts
        // completes before the looper idles. setUserId(null) first clears any id left by earlier
        // tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        IronSource.setUserId(null);
        new IronSourceAdsProviders(activity, "is-key", service, null);
        shadowOf(getMainLooper()).idle();
        assertNotNull(ironSource("sUserId"));
    }
}
