package com.facebook.ads.internal.util.common;

import android.support.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;

public class ConversionUtils {
    /**
     * The extra request data as the JSON object sent with the request; null stays null.
     */
    @Nullable
    public static JSONObject convert(@Nullable Map<String, String> map) {
        // An empty map gives an empty object, not null; only a null map gives null.
        return map == null ? null : new JSONObject(map);
    }
}
