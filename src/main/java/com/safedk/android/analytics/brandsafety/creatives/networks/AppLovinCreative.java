package com.safedk.android.analytics.brandsafety.creatives.networks;

import android.text.TextUtils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Container for AppLovin ads
 */
public class AppLovinCreative extends ContentContainer {
    /**
     * Key under which the destination app id is written into the JSON from toJson.
     */
    private static final String DEST_APP_ID_KEY = "destAppId";

    private String destAppId;

    /**
     * @param adType    one of AdType
     * @param destAppId destAppId related to this creative
     */
    public AppLovinCreative(BrandSafetyUtils.AdType adType, String id, String name, String webView,
            String size, String destAppId) {
        // Network package is fixed to "com.applovin"; the two trailing values passed to the
        // superclass are always null here.
        super(adType, "com.applovin", id, name, webView, size, null, null);
        this.destAppId = destAppId;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = super.toJson();

        // add destApp
        try {
            // A null destAppId removes the key instead of writing it, as JSONObject.put does for
            // null values.
            jsonObject.put(DEST_APP_ID_KEY, destAppId);
        } catch (JSONException e) {
            // ignore, return the object even if incomplete
        }

        return jsonObject;
    }

    @Override
    public boolean isIncomplete() {
        // The creative counts as incomplete until both the web view content and the click URL are
        // non-empty.
        return TextUtils.isEmpty(webView()) || TextUtils.isEmpty(clickUrl());
    }
}
