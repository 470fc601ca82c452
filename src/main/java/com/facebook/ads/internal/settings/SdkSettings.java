package com.facebook.ads.internal.settings;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Settings of the ad library itself: where events and errors go, whether creatives are cached,
 * and extra data sent with each request.
 */
public class SdkSettings {
    private static String eventsUrl;
    private static boolean skipCaching;
    private static Map<String, String> extraRequestData;

    /**
     * Null clears the URL; getEventsUrl then returns null.
     */
    public static void setEventsUrl(@Nullable String url) {
        eventsUrl = url;
    }

    @Nullable
    public static String getEventsUrl() {
        return eventsUrl;
    }

    /**
     * The context is not read; the answer is the static flag alone, false by default.
     */
    public static boolean shouldSkipCaching(Context context) {
        return skipCaching;
    }

    public static void setExtraRequestData(@Nullable Map<String, String> data) {
        extraRequestData = data;
    }

    /**
     * Returns the map as set, not a copy; null when never set or set to null.
     */
    @Nullable
    public static Map<String, String> getExtraRequestData(Context context) {
        return extraRequestData;
    }
}
