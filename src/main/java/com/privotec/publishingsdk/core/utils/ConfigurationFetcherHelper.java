package com.privotec.publishingsdk.core.utils;

import org.json.JSONObject;

/**
 * Reads the app's configuration.
 */
public class ConfigurationFetcherHelper {
    private final JSONObject mConfig;

    public ConfigurationFetcherHelper(JSONObject config) {
        mConfig = config;
    }

    /**
     * @return the value, or null when the key is missing
     */
    public String getString(String key) {
        // Present values, even empty ones, are returned; only a missing key gives null.
        return mConfig.optString(key, null);
    }
}
