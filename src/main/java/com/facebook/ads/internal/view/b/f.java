package com.facebook.ads.internal.view.b;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The in-app browser's web view: loads pages in place and reports their loading to its listener.
 */
public class f extends WebView {
    /**
     * What the browser reports.
     */
    public interface a {
        /**
         * A page started loading.
         */
        void a(String url);

        /**
         * Loading progress, 0 to 100.
         */
        void a(int progress);

        /**
         * A page finished loading.
         */
        void b(String url);
    }

    public f(Context context, final a listener) {
        super(context);
        // JavaScript is on for every page this view loads, not only the first one.
        getSettings().setJavaScriptEnabled(true);
        // With a WebViewClient set, links open inside this view and are not handed to another app.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The listener is never null-checked, so a null listener throws on the first page
                // event.
                listener.a(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.b(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.a(newProgress);
            }
        });
    }
}
