package com.facebook.ads.internal.util;

import java.util.Map;

import org.json.JSONObject;

/**
 * Writes recorded device or touch data as the JSON text of an url parameter.
 */
public class k {
    public static String a(Map<String, ?> data) {
        // Only the map's entries are written; an empty map gives {}.
        return new JSONObject(data).toString();
    }
}
