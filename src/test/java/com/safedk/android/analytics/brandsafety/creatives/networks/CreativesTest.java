/*
 * Checks what the per-network creative classes write in toJson and when they report isIncomplete,
 * then how MoPubCompositeCreative selects a member by key and tests id or key maps against its
 * members. The AppLovin, Vungle and Chartboost creatives each tag their JSON with their SDK
 * package. The composite is built from three ClickInfo members, two of which share the key "b".
 */
package com.safedk.android.analytics.brandsafety.creatives.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils.AdType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreativesTest {

    @Test
    public void networkCreativesGiveTheirJsonAndCompleteness() throws Exception {
        // The arguments map to the JSON fields "id" = "7", "webView" = the HTML and "destAppId" =
        // "app-9".
        AppLovinCreative appLovin = new AppLovinCreative(AdType.INTERSTITIAL, "7", "promo", "<html>ad</html>", "320x50", "app-9");
        JSONObject json = appLovin.toJson();
        assertEquals("com.applovin", json.getString("sdk"));
        assertEquals("7", json.getString("id"));
        assertEquals("<html>ad</html>", json.getString("webView"));
        assertEquals("app-9", json.getString("destAppId"));
        // no click url yet
        assertTrue(appLovin.isIncomplete());

        // No AdType is passed here, yet the JSON reports "INTERSTITIAL".
        JSONObject vungle = new VungleCreative("8", "v", "", "full").toJson();
        assertEquals("com.vungle", vungle.getString("sdk"));
        assertEquals("INTERSTITIAL", vungle.getString("adType"));
        ChartboostCreative chartboost = new ChartboostCreative("9", "c", "<html/>", "full");
        assertEquals("com.chartboost", chartboost.toJson().getString("sdk"));
        assertTrue(chartboost.isIncomplete());
    }

    @Test
    public void moPubCompositeSelectsByKeyAndSumsOverItsMembers() {
        ClickInfo first = new ClickInfo(AdType.INTERSTITIAL, "com.mopub", "1", "a", "<html/>", "http://127.0.0.1/click");
        ClickInfo replaced = new ClickInfo(AdType.INTERSTITIAL, "com.mopub", "2", "b", "<html/>", "http://127.0.0.1/click");
        ClickInfo second = new ClickInfo(AdType.INTERSTITIAL, "com.mopub", "3", "b", "", null);
        // first and replaced both have a click URL; second has empty HTML and a null click URL,
        // and shares the key "b" with replaced.
        MoPubCompositeCreative composite = new MoPubCompositeCreative(AdType.INTERSTITIAL, "c", List.of(first, replaced, second));

        // Two members carry "b"; the later one, second, is the one selected.
        composite.selectByKey("b");
        assertSame(second, composite.getSelected());
        // An unknown key clears the selection to null rather than keeping the earlier choice.
        composite.selectByKey("z");
        assertNull(composite.getSelected());

        // With second in the list, the composite is incomplete; a composite holding only first is
        // complete, and a null AdType is accepted.
        assertTrue(composite.isIncomplete());
        assertFalse(new MoPubCompositeCreative(null, "d", List.<ContentContainer>of(first)).isIncomplete());

        assertTrue(composite.isValidForStringIds(Map.<String, ContentContainer>of("1", first)));
        // replaced, whose key "b" also belongs to the later second, does not count as valid even
        // though it was passed in.
        assertFalse(composite.isValidForStringIds(Map.<String, ContentContainer>of("2", replaced)));
        // An integer key is matched against the member's string id: 3 fits second's id "3", while
        // 1 does not.
        assertTrue(composite.isValidForIntIds(Map.<Integer, ContentContainer>of(3, second)));
        assertFalse(composite.isValidForIntIds(Map.<Integer, ContentContainer>of(1, second)));
        // A one-entry map keyed 5, which matches no member id, still passes; an empty map fails.
        assertTrue(composite.isValidForIntKeys(Map.<Integer, ContentContainer>of(5, first)));
        assertFalse(composite.isValidForIntKeys(Collections.<Integer, ContentContainer>emptyMap()));
    }
}
