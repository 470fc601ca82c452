/*
 * Collects everything needed for one ad server request and turns it into a flat string map of
 * request parameters. a() starts from the device and app facts held by ClientInfo and adds this
 * request's own values on top. It leaves out optional keys whose value is absent. All fields are
 * final, so each call builds the same map from the same inputs.
 */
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
    private final ClientInfo clientInfo;
    private final String placementId;
    @Nullable
    private final AdDimensions adSize;
    private final AdProtocolType protocolType;
    @Nullable
    private final String testAdType;
    private final int adCount;
    private final boolean testMode;
    private final boolean childDirected;
    private final AdLoadContext adLoadContext;
    @Nullable
    private final JSONObject extraData;
    @Nullable
    private final String requestId;

    public AdRequestInfo(Context context, ClientInfo clientInfo, String placementId, @Nullable AdDimensions adSize,
            AdProtocolType protocolType, @Nullable String testAdType, int count, boolean testMode,
            boolean childDirected, AdLoadContext adLoadContext, @Nullable JSONObject extraData,
            @Nullable String requestId) {
        this.clientInfo = clientInfo;
        this.placementId = placementId;
        this.adSize = adSize;
        this.protocolType = protocolType;
        this.testAdType = testAdType;
        this.adCount = count;
        this.testMode = testMode;
        this.childDirected = childDirected;
        this.adLoadContext = adLoadContext;
        this.extraData = extraData;
        this.requestId = requestId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public AdType getAdType() {
        return protocolType.getAdType();
    }

    public AdProtocolType getAdFormat() {
        return protocolType;
    }

    @Nullable
    public AdDimensions getAdSize() {
        return adSize;
    }

    public int getAdCount() {
        return adCount;
    }

    public Map<String, String> a() {
        // Builds a new map rather than writing into clientInfo.a() directly, because that call
        // returns ClientInfo's own map and the puts below would change it. Each put below also
        // replaces any key of the same name taken from ClientInfo.
        Map<String, String> params = new HashMap<>(clientInfo.a());
        params.put("PLACEMENT_ID", placementId);
        // Uses the enum constant's name, so NATIVE is sent as "NATIVE".
        params.put("AD_FORMAT", protocolType.name());
        params.put("AD_COUNT", String.valueOf(adCount));
        // Width and height are sent as a pair, and both are left out when no size was given.
        if (adSize != null) {
            params.put("WIDTH", String.valueOf(adSize.getWidth()));
            params.put("HEIGHT", String.valueOf(adSize.getHeight()));
        }
        if (testAdType != null) {
            params.put("TEST_AD_TYPE", testAdType);
        }
        // IS_TEST is sent only as "1" and is absent otherwise, while CHILD_DIRECTED below is
        // always sent, as "1" or "0".
        if (testMode) {
            params.put("IS_TEST", "1");
        }
        params.put("CHILD_DIRECTED", childDirected ? "1" : "0");
        if (adLoadContext != null) {
            params.put("LOAD_CONTEXT", adLoadContext.getSource());
        }
        if (extraData != null) {
            // The JSON object is sent as its JSON text in a single parameter.
            params.put("EXTRA", extraData.toString());
        }
        if (requestId != null) {
            params.put("REQUEST_ID", requestId);
        }
        return params;
    }
}
