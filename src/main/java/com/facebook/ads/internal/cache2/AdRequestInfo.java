package com.facebook.ads.internal.cache2;

import android.content.Context;
import android.support.annotation.Nullable;

import com.facebook.ads.internal.info.ClientInfo;
import com.facebook.ads.internal.protocol.AdLoadContext;
import com.facebook.ads.internal.protocol.AdProtocolType;
import com.facebook.ads.internal.protocol.AdType;
import com.facebook.ads.internal.util.common.AdDimensions;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Describes one request to the ad server; a() gives the parameters it is sent with.
 */
public class AdRequestInfo {
    private final ClientInfo a;
    private final String b;
    @Nullable
    private final AdDimensions c;
    private final AdProtocolType d;
    @Nullable
    private final String e;
    private final int f;
    private final boolean g;
    private final boolean h;
    private final AdLoadContext i;
    @Nullable
    private final JSONObject j;
    @Nullable
    private final String k;

    public AdRequestInfo(Context context, ClientInfo clientInfo, String placementId, @Nullable AdDimensions adSize,
            AdProtocolType protocolType, @Nullable String testAdType, int count, boolean testMode,
            boolean childDirected, AdLoadContext adLoadContext, @Nullable JSONObject extraData,
            @Nullable String requestId) {
        this.a = clientInfo;
        this.b = placementId;
        this.c = adSize;
        this.d = protocolType;
        this.e = testAdType;
        this.f = count;
        this.g = testMode;
        this.h = childDirected;
        this.i = adLoadContext;
        this.j = extraData;
        this.k = requestId;
    }

    public String getPlacementId() {
        return b;
    }

    public AdType getAdType() {
        return d.getAdType();
    }

    public AdProtocolType getAdFormat() {
        return d;
    }

    @Nullable
    public AdDimensions getAdSize() {
        return c;
    }

    public int getAdCount() {
        return f;
    }

    public Map<String, String> a() {
        Map<String, String> params = new HashMap<>(a.a());
        params.put("PLACEMENT_ID", b);
        params.put("AD_FORMAT", d.name());
        params.put("AD_COUNT", String.valueOf(f));
        if (c != null) {
            params.put("WIDTH", String.valueOf(c.getWidth()));
            params.put("HEIGHT", String.valueOf(c.getHeight()));
        }
        if (e != null) {
            params.put("TEST_AD_TYPE", e);
        }
        if (g) {
            params.put("IS_TEST", "1");
        }
        params.put("CHILD_DIRECTED", h ? "1" : "0");
        if (i != null) {
            params.put("LOAD_CONTEXT", i.getSource());
        }
        if (j != null) {
            params.put("EXTRA", j.toString());
        }
        if (k != null) {
            params.put("REQUEST_ID", k);
        }
        return params;
    }
}
