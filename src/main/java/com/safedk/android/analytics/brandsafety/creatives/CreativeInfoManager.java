/*
 * Logging hooks on an SDK's HTTP traffic and web view content. Each one writes a debug line under
 * the SafeDKCreative tag and hands back what it was given. Only the response body changes form:
 * wrapInputStream returns it inside a ConnectionAwareStream, while request bodies and web view
 * responses pass through unchanged.
 */
package com.safedk.android.analytics.brandsafety.creatives;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.safedk.android.internal.ConnectionAwareStream;
import com.safedk.android.utils.Logger;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

/**
 * Follows the creatives that SDKs download and show.
 */
public class CreativeInfoManager {

    /**
     * @return the response body, tied to its connection once attached
     */
    public static InputStream wrapInputStream(String sdkPackage, String url, InputStream in, Map<String, List<String>> headers) {
        Logger.d("SafeDKCreative", sdkPackage + " response from " + url + " " + headers.get(null));
        // The new wrapper holds no connection until attachConnection is later called on it.
        return new ConnectionAwareStream(in);
    }

    public static OutputStream wrapOutputStream(String sdkPackage, String url, OutputStream out) {
        Logger.d("SafeDKCreative", sdkPackage + " request body to " + url);
        // The stream is returned as is, so writes reach the original stream directly.
        return out;
    }

    public static void reportResponse(String sdkPackage, String url) {
        Logger.d("SafeDKCreative", sdkPackage + " response code read from " + url);
    }

    public static void reportWebViewData(String baseUrl, String data, String webViewId, String sdkPackage) {
        Logger.d("SafeDKCreative", sdkPackage + " web view " + webViewId + " loads data at " + baseUrl);
    }

    public static void onResourceLoaded(String sdkPackage, WebView view, String url) {
        Logger.d("SafeDKCreative", sdkPackage + " web view " + view + " loaded " + url);
    }

    public static WebResourceResponse onWebViewResponse(String sdkPackage, String url, WebResourceResponse response) {
        Logger.d("SafeDKCreative", sdkPackage + " web view fetches " + url);
        return response;
    }
}
