/*
 * Helpers for a connectivity check and for choosing a banner size from the screen width in dp.
 */
package com.privotec.publishingsdk.core.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

public class Utils {

    public enum BannerSize {
        BannerSizeSmall,
        BannerSizeMedium,
        BannerSizeLarge
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The largest banner that fits the screen's width in the given orientation ("landscape" or
     * "portrait"): 720 dp wide for Large, 480 dp for Medium, else Small.
     */
    public static BannerSize calculateBannerSize(Activity activity, String orientation) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Pixels are converted to dp and rounded, e.g. 1080 px at density 3.0 gives 360 dp.
        int w = Math.round(dm.widthPixels / dm.density);
        int h = Math.round(dm.heightPixels / dm.density);
        // Landscape takes the longer side, anything else (null included) the shorter; e.g.
        // 1920x1080 px at density 2.0 is 960x540 dp, so landscape gives Large and portrait Medium.
        int width = "landscape".equals(orientation) ? Math.max(w, h) : Math.min(w, h);
        if (width >= 720) {
            return BannerSize.BannerSizeLarge;
        }
        if (width >= 480) {
            return BannerSize.BannerSizeMedium;
        }
        return BannerSize.BannerSizeSmall;
    }
}
