/*
 * Prepares an ad's content before reporting back through a CacheListener. preload hands the
 * content url and the header and content image urls to a com.facebook.ads.internal.h.b instance,
 * then registers a CacheLoadCallback on it. That callback does one of three things: it writes a
 * url from the manager's c or d result into the ad data and reports success, it reports
 * CACHE_ERROR, or, for web pages, it loads the page in a new WebView whose CacheWebViewClient
 * reports success, an error or a timeout. Listeners are held weakly, so a collected listener
 * receives nothing.
 */
package com.facebook.ads.internal.adapters.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.ads.AdError;
import com.facebook.ads.internal.adapters.data.AdContentData;
import com.facebook.ads.internal.adapters.data.AdUnitData;
import com.facebook.ads.internal.adapters.data.ContentType;
import com.facebook.ads.internal.settings.SdkSettings;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public final class AdCacheLoader {

    /**
     * Connects the h.a callbacks to the listener. a() always goes to processResult(true). b()
     * reports CACHE_ERROR when failOnError is set and otherwise calls processResult(false), so a
     * failure can still end in onSuccess with the url left untouched.
     */
    private static class CacheLoadCallback implements com.facebook.ads.internal.h.a {

        final WeakReference<CacheListener> listenerRef;
        final Context context;
        final AdContentData adData;
        /**
         * Kept so that processResult can get the replacement content url from it after a().
         */
        final com.facebook.ads.internal.h.b cacheManager;
        final boolean failOnError;

        private CacheLoadCallback(
                Context context,
                CacheListener listener,
                com.facebook.ads.internal.h.b cacheManager,
                AdContentData adData,
                boolean failOnError) {
            this.context = context;
            this.listenerRef = new WeakReference<>(listener);
            this.cacheManager = cacheManager;
            this.adData = adData;
            this.failOnError = failOnError;
        }

        // retry is true when the downloads finished and the cached location should replace the url
        private void processResult(boolean retry) {
            // The weak reference lets the listener be collected while work is pending; once it is
            // gone, no result is delivered.
            if (listenerRef.get() == null) {
                return;
            }

            // Web page urls are never rewritten. Success waits for CacheWebViewClient, which
            // reports when the page finishes, errors or times out.
            if (adData.getContentType() == ContentType.WEB_PAGE) {
                // just use a web view to cache the resource
                WebView view = new WebView(context);
                // LOAD_CACHE_ELSE_NETWORK makes the WebView serve any cached copy before it goes
                // to the network.
                view.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                view.setWebViewClient(
                        new CacheWebViewClient(adData, listenerRef, failOnError));
                com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(view, adData.getUrl());
            } else {
                String property = adData.getUrl();
                // Example: with retry true and a FILE type, the url becomes cacheManager.c(url).
                // With retry false, which happens when b() runs without failOnError, the original
                // url is written back unchanged.
                if (retry) {
                    if (adData.getContentType() == ContentType.FILE) {
                        property = cacheManager.c(adData.getUrl());
                    } else {
                        property = cacheManager.d(adData.getUrl());
                    }
                }
                // This mutates the shared AdContentData, so later readers of adData see the
                // rewritten url.
                adData.setUrl(property);
                listenerRef.get().onSuccess();
            }
        }

        @Override
        public void a() {
            processResult(true);
        }

        @Override
        public void b() {
            if (listenerRef.get() == null) {
                return;
            }

            if (failOnError) {
                listenerRef.get().onError(AdError.CACHE_ERROR);
            } else {
                processResult(false);
            }
        }
    }

    /**
     * Turns WebView page events into a CacheListener outcome. loaded records that the page
     * finished or errored, so the delayed check scheduled in onPageStarted then does nothing.
     */
    private static class CacheWebViewClient extends WebViewClient {

        final AdContentData adData;
        final WeakReference<CacheListener> listenerRef;
        final boolean failOnError;
        boolean loaded = false;

        CacheWebViewClient(
                AdContentData adData,
                WeakReference<CacheListener> listenerRef,
                boolean failOnError) {
            this.adData = adData;
            this.listenerRef = listenerRef;
            this.failOnError = failOnError;
        }

        private void notifyLoaded() {
            if (listenerRef.get() != null) {
                listenerRef.get().onSuccess();
            }
        }

        /**
         * The error argument is never inspected, and a timeout passes null. Without failOnError,
         * an error is reported as success.
         */
        private void handleError(WebResourceError webResourceError) {
            if (listenerRef.get() == null) {
                return;
            }

            if (failOnError) {
                listenerRef.get().onError(AdError.CACHE_ERROR);
            } else {
                notifyLoaded();
            }
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            CreativeInfoManager.onResourceLoaded("com.facebook.ads",view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/adapters/c/a$c;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
            FacebookAudienceNetworkNetworkBridge.webViewOnPageFinished(view, url);
            // The page-finished handling runs between startMeasure and stopMeasure, so it is timed
            // under the same descriptor that is logged above.
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/adapters/c/a$c;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
            handlePageFinished(view, url);
            instance.stopMeasure("Lcom/facebook/ads/internal/adapters/c/a$c;->onPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        }

        public void handlePageFinished(WebView view, String url) {
            // Set before notifying, so the pending timeout runnable sees the load as done.
            loaded = true;
            notifyLoaded();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // An error also counts as loaded, so the timeout will not report a second error for
            // the same load.
            loaded = true;
            handleError(error);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returns whatever CreativeInfoManager.onWebViewResponse gives back for the default
            // response.
            return CreativeInfoManager.onWebViewResponse("com.facebook.ads", url, super.shouldInterceptRequest(view, url));
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);

            // treat the load as failed if nothing finished before the content's timeout
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A Handler created with no arguments posts to the looper of the thread
                    // running onPageStarted. Each page start schedules its own check, timed by the
                    // content's load timeout.
                    if (!loaded) {
                        handleError(null);
                    }
                }
            }, adData.getLoadTimeoutMs());
        }
    }

    /**
     * Receives the result of preload. Once caching starts it is held only weakly, so callers must
     * keep their own strong reference until a method fires.
     */
    public interface CacheListener {

        void onSuccess();

        void onError(AdError adError);
    }

    public static void preload(
            Context context, AdUnitData adUnit, boolean failOnError, final CacheListener listener) {
        // When the settings say to skip caching, success is reported at once and nothing is
        // queued.
        if (SdkSettings.shouldSkipCaching(context)) {
            listener.onSuccess();
            return;
        }

        AdContentData adData = adUnit.getLayout().getContentData();
        com.facebook.ads.internal.h.b cacheManager = new com.facebook.ads.internal.h.b(context);
        // cacheManager is already built, but when there is no content data nothing is handed to it
        // and CACHE_ERROR is returned.
        if (adData == null) {
            listener.onError(AdError.CACHE_ERROR);
            return;
        }

        // Only FILE and WEB_PAGE content urls are handed over here. For any other type only the
        // two image urls below are passed, yet processResult later still replaces its url with the
        // d result.
        switch (adData.getContentType()) {
            case FILE:
                cacheManager.a(adData.getUrl());
                break;
            case WEB_PAGE:
                cacheManager.b(adData.getUrl());
                break;
        }

        // Both image urls are handed over for every content type, after the content url.
        cacheManager.a(adUnit.getHeader().getImageUrl(), -1, -1);
        cacheManager.a(adData.getImageUrl(), -1, -1);

        // Registered after every url has been handed over. The callback's a() or b() then decides
        // the listener's outcome.
        cacheManager.a(
                new CacheLoadCallback(context, listener, cacheManager, adData, failOnError));
    }
}
