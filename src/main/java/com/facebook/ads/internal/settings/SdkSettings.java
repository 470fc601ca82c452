package com.facebook.ads.internal.settings;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.Map;

/**
 * Settings of the ad library itself: where events and errors go, whether creatives are cached,
 * and extra data sent with each request.
 */
public class SdkSettings {
    private static String a;
    private static boolean b;
    private static Map<String, String> c;

    public static void setEventsUrl(@Nullable String url) {
        a = url;
    }

    @Nullable
    public static String getEventsUrl() {
        return a;
    }

    public static boolean shouldSkipCaching(Context context) {
        return b;
    }

    public static void setExtraRequestData(@Nullable Map<String, String> data) {
        c = data;
    }

    @Nullable
    public static Map<String, String> getExtraRequestData(Context context) {
        return c;
    }
}
