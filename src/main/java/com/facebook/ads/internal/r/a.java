package com.facebook.ads.internal.r;

import android.content.Context;

/**
 * Feature switches the ad server hands to the SDK, kept in the SDK's preferences. Each is off until
 * set.
 */
public class a {
    // Play videos with ExoPlayer instead of the MediaPlayer player.
    public static boolean a(Context context) {
        return a(context, "adnw_video_exoplayer");
    }

    public static boolean e(Context context) {
        return a(context, "adnw_log_cta_click");
    }

    public static boolean k(Context context) {
        return a(context, "adnw_drop_untracked_clicks");
    }

    // Show the cover image without its blurred background.
    public static boolean m(Context context) {
        return a(context, "adnw_media_view_no_blur");
    }

    public static boolean q(Context context) {
        return a(context, "adnw_carousel_alt_adapter");
    }

    /**
     * Read on every call, so a switch the server changes applies at the next read. A missing key
     * reads as false.
     */
    private static boolean a(Context context, String key) {
        return context.getSharedPreferences(com.facebook.ads.internal.w.f.a.a("FBAdPrefs", context), Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }
}
