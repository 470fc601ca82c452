/*
 * loadUrl on the ad library's web views runs only while its network permission is on; otherwise
 * the call is skipped with no error. Page-finished events are only logged.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.utils.Logger;

/**
 * Network gate for the ad library's web views.
 */
public class FacebookAudienceNetworkNetworkBridge {

    public static void webviewLoadUrl(WebView view, String url) {
        if (NetworkBridge.isNetworkEnabled("com.facebook.ads")) {
            view.loadUrl(url);
        }
    }

    public static void webViewOnPageFinished(WebView view, String url) {
        Logger.d("SafeDKNetwork", "com.facebook.ads page finished " + url);
    }
}
