/*
 * Checks the static request cache: a recorded request time makes a native request fresh while a
 * banner never becomes fresh, a per-request timeout override replaces that default, and stored
 * values are kept per request. Each test builds its AdRequestInfo through info(), varying only
 * placement, protocol type and ad count. The cache is used through static methods only, so each
 * test uses its own placement string to keep its entries apart from the others'.
 */
package com.facebook.ads.internal.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.facebook.ads.internal.info.ClientInfo;
import com.facebook.ads.internal.protocol.AdProtocolType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdRequestCacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every constructor argument except placement, protocol type and count is fixed. Two calls
     * with equal arguments are therefore expected to reach the same cache entry.
     */
    private AdRequestInfo info(String placement, AdProtocolType type, int count) {
        return new AdRequestInfo(context, new ClientInfo(context, false), placement, null, type, null, count,
                false, false, null, null, null);
    }

    @Test
    public void nativeRequestsStayFreshAndOthersNeverDo() {
        AdRequestInfo nativeInfo = info("fresh", AdProtocolType.NATIVE, 1);
        // Nothing has been recorded for this request yet, so it is not fresh.
        assertFalse(AdRequestCache.isFresh(nativeInfo));
        AdRequestCache.recordRequestTime(nativeInfo);
        // A new but equal info object is fresh, so lookups go by request content rather than
        // object identity.
        assertTrue(AdRequestCache.isFresh(info("fresh", AdProtocolType.NATIVE, 1)));

        AdRequestInfo banner = info("fresh", AdProtocolType.BANNER, 1);
        AdRequestCache.recordRequestTime(banner);
        assertFalse(AdRequestCache.isFresh(banner));
    }

    @Test
    public void overrideReplacesTheNativeFreshness() {
        AdRequestInfo nativeInfo = info("override", AdProtocolType.NATIVE, 1);
        AdRequestCache.recordRequestTime(nativeInfo);
        // A zero timeout makes the just-recorded native request stale at once.
        AdRequestCache.setTimeout(0, nativeInfo);
        assertFalse(AdRequestCache.isFresh(nativeInfo));

        AdRequestInfo banner = info("override", AdProtocolType.BANNER, 1);
        AdRequestCache.recordRequestTime(banner);
        // A 60000 override gives the banner a freshness it lacks by default.
        AdRequestCache.setTimeout(60000, banner);
        assertTrue(AdRequestCache.isFresh(banner));
    }

    @Test
    public void valuesAreKeptPerRequest() {
        AdRequestCache.putValue("one", info("values", AdProtocolType.NATIVE, 1));
        assertEquals("one", AdRequestCache.getValue(info("values", AdProtocolType.NATIVE, 1)));
        // A count of 2 instead of 1 misses, so the count is part of the key.
        assertNull(AdRequestCache.getValue(info("values", AdProtocolType.NATIVE, 2)));
    }
}
