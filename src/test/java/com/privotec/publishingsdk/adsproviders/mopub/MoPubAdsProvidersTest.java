/*
 * Tests MoPubAdsProviders banners against MoPubView, recording delegate callbacks as strings in
 * events. The flow creates the ad view, requests an ad and idles the main looper, then inspects
 * events. The tests cover load and tap, no callback once the app lifecycle is destroyed, banner
 * size by screen and orientation, and failure for an empty ad unit or no network.
 */
package com.privotec.publishingsdk.adsproviders.mopub;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;
import com.privotec.publishingsdk.core.ServiceManager;
import com.privotec.publishingsdk.services.AdsProvidersDelegate;
import com.privotec.publishingsdk.services.ConsentInstructor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class MoPubAdsProvidersTest {
    /**
     * A thread-safe list, because the no-network failure may be added off the test thread while
     * the test polls isEmpty.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AdsProvidersDelegate service = new AdsProvidersDelegate() {
        @Override
        public void requestCompleted() {
            events.add("loaded");
        }

        @Override
        public void requestFailed() {
            events.add("failed");
        }

        @Override
        public void bannerTapped() {
            events.add("tapped");
        }
    };
    private Activity activity;

    @Before
    public void setUp() {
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

    @Test
    public void requestsTapsAndDestroysTheBanner() {
        MoPubAdsProviders provider = new MoPubAdsProviders(activity, "banner-unit", "portrait");
        // createAdView returns a wrapper ViewGroup whose first child is the MoPubView.
        MoPubView banner = (MoPubView) ((ViewGroup) provider.createAdView(service)).getChildAt(0);
        provider.requestAd();
        shadowOf(getMainLooper()).idle();
        banner.performClick();
        // After the app lifecycle is destroyed, the second request adds no event, so only loaded
        // and tapped remain.
        ServiceManager.instance().getAppLifeCycleMgr().onDestroy();
        provider.requestAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("loaded", "tapped"), events);
    }

    @Test
    @Config(qualifiers = "w800dp-h500dp")
    public void sizeFollowsScreenAndOrientation() {
        MoPubAdsProviders portrait = new MoPubAdsProviders(activity, "banner-unit", "portrait");
        portrait.createAdView(service);
        MoPubAdsProviders landscape = new MoPubAdsProviders(activity, "banner-unit", "landscape");
        landscape.createAdView(service);
        // On an 800 by 500 dp screen, portrait gives 480 by 60 and landscape gives 720 by 90.
        assertEquals(asList(480, 60, 720, 90),
                asList(portrait.getWidth(), portrait.getHeight(), landscape.getWidth(), landscape.getHeight()));
    }

    @Test
    public void failsForAnEmptyAdUnitAndWithoutNetwork() throws InterruptedException {
        MoPubAdsProviders provider = new MoPubAdsProviders(activity, "", "portrait");
        provider.createAdView(service);
        // Under the default screen the portrait width is 320.
        assertEquals(320, provider.getWidth());
        provider.requestAd();
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("failed"), events);

        events.clear();
        // A null active network makes the device look offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        provider.setAdKey("banner-unit", "bundle");
        provider.requestAd();
        // Polls up to 50 times at 20 ms, about one second, for the failure, then idles for
        // anything posted to the main thread.
        for (int i = 0; i < 50 && events.isEmpty(); i++) {
            Thread.sleep(20);
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(asList("failed"), events);
    }
}
