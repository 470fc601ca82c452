/*
 * Checks how AdRequest turns global settings and its own arguments into the parameter map that its
 * ad loader returns, and how its placement type is chosen. The settings are static on AdSettings
 * and SdkSettings. reset() therefore puts them back to off or null after every test. The first
 * test sets every setting and builds the map once. It then switches the test ad type to DEFAULT
 * and rebuilds the map to show that this value is left out.
 */
package com.facebook.ads.internal.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.facebook.ads.AdSettings;
import com.facebook.ads.internal.protocol.AdLoadContext;
import com.facebook.ads.internal.protocol.AdPlacementType;
import com.facebook.ads.internal.protocol.AdProtocolType;
import com.facebook.ads.internal.protocol.AdSizeType;
import com.facebook.ads.internal.settings.SdkSettings;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        AdSettings.setTestMode(false);
        AdSettings.setTestAdType(null);
        AdSettings.setIsChildDirected(false);
        SdkSettings.setExtraRequestData(null);
    }

    @Test
    public void buildsTheRequestFromTheGlobalSettings() {
        AdSettings.setTestMode(true);
        AdSettings.setTestAdType(AdSettings.TestAdType.VIDEO);
        AdSettings.setIsChildDirected(true);
        SdkSettings.setExtraRequestData(Collections.singletonMap("k", "v"));
        // The placement id, size and count given here reappear below as PLACEMENT_ID "unit1",
        // HEIGHT "50" and AD_COUNT "2".
        AdRequest request = new AdRequest("unit1", AdProtocolType.BANNER, null, AdSizeType.BANNER_HEIGHT_50, 2);
        request.setRequestId("r1");

        // The map is read through a() on a freshly created loader. Every value is a string, so
        // flags appear as "1" and the extra map as JSON text.
        Map<String, String> params = request.createAdLoader(context, new AdLoadContext("test")).a();

        assertEquals("unit1", params.get("PLACEMENT_ID"));
        assertEquals("2", params.get("AD_COUNT"));
        assertEquals("50", params.get("HEIGHT"));
        assertEquals("VIDEO", params.get("TEST_AD_TYPE"));
        // Test mode true and child-directed true are each sent as "1".
        assertEquals("1", params.get("IS_TEST"));
        assertEquals("1", params.get("CHILD_DIRECTED"));
        // The single entry k to v is serialized as a JSON object.
        assertEquals("{\"k\":\"v\"}", params.get("EXTRA"));
        assertEquals("r1", params.get("REQUEST_ID"));
        // BUNDLE is the package name of the context passed to createAdLoader.
        assertEquals(context.getPackageName(), params.get("BUNDLE"));

        AdSettings.setTestAdType(AdSettings.TestAdType.DEFAULT);
        params = request.createAdLoader(context, new AdLoadContext("test")).a();
        // DEFAULT counts as no override: the key is absent rather than sent with some value.
        assertFalse(params.containsKey("TEST_AD_TYPE"));
    }

    @Test
    public void placementTypeComesFromTheSizeUnlessGiven() {
        // With protocol type NATIVE and no size, the placement is NATIVE.
        assertEquals(AdPlacementType.NATIVE,
                new AdRequest("u", AdProtocolType.NATIVE, null, null, 1).getPlacementType());
        // An INTERSTITIAL size gives an INTERSTITIAL placement, and a 250-high rectangle gives
        // BANNER.
        assertEquals(AdPlacementType.INTERSTITIAL,
                new AdRequest("u", AdProtocolType.INTERSTITIAL, null, AdSizeType.INTERSTITIAL, 1).getPlacementType());
        assertEquals(AdPlacementType.BANNER,
                new AdRequest("u", AdProtocolType.BANNER, null, AdSizeType.RECTANGLE_HEIGHT_250, 1).getPlacementType());
        // An explicit placement type wins, even over an INTERSTITIAL size.
        assertEquals(AdPlacementType.NATIVE,
                new AdRequest("u", AdProtocolType.BANNER, AdPlacementType.NATIVE, AdSizeType.INTERSTITIAL, 1).getPlacementType());
    }
}
