/*
 * Shows the ad's page full-size in a web view and reacts to its callbacks: once the page reports
 * ready, the ad's script is run in it on the view's message queue, and each URL the page opens is
 * either the close link, which destroys the page and notifies the host, or is turned into an
 * action and run. The listener object holds a back-reference to the view and reads its fields
 * directly.
 */
package com.facebook.ads.internal.view.cyoa;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.b.q;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.i.b.aa;
import com.facebook.ads.internal.view.image.AdWebView;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * The CYOA web screen: the ad's page in a web view, activated by the ad's script once it has
 * loaded. The page's fbad:// links close the screen or run the ad's actions.
 */
public class c extends RelativeLayout {
    static final String TAG = c.class.getSimpleName();

    final Context context;
    final com.facebook.ads.internal.s.c eventLogger;
    final q adDataBundle;
    final a_2.a listener;
    AdWebView webView;
    private final AdWebView.ViewListener webViewListener;

    public c(Context context, com.facebook.ads.internal.s.c eventLogger, q adDataBundle, a_2.a listener) {
        super(context);
        this.context = context;
        this.eventLogger = eventLogger;
        this.adDataBundle = adDataBundle;
        this.listener = listener;
        // The web view holds its listener weakly; this field keeps it alive.
        this.webViewListener = new WebViewListener(this);
        this.webView = new AdWebView(context, new WeakReference<>(webViewListener), 1);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Closes the screen: the page is destroyed and the host is asked to close.
     */
    private void a() {
        // Destroyed first, so a queued activation that runs afterwards finds the view destroyed
        // and only logs a warning.
        webView.destroy();
        // The host listener may be null; closing then only destroys the page.
        if (listener != null) {
            listener.a(aa.f.a());
        }
    }

    static void close(c view) {
        view.a();
    }

    private static class WebViewListener extends AdWebView.c {

        final c view;

        WebViewListener(c cyoaView) {
            super();
            this.view = cyoaView;
        }

        @Override
        public void a() {
            // Activation is queued only when the ad carries script text; an empty one leaves the
            // page as loaded.
            if (view.webView != null && !TextUtils.isEmpty(view.adDataBundle.k().c())) {
                view.webView.post(new ActivationRunnable(this));
            }
        }

        @Override
        public void a(String url, Map<String, String> clientInfo) {
            Uri uri = Uri.parse(url);
            if ("fbad".equals(uri.getScheme()) && uri.getAuthority().equals("close")) {
                c.close(view);
            } else {
                if ("fbad".equals(uri.getScheme())) {
                    // Some fbad actions also pass an event to the listener before the action runs.
                    if (com.facebook.ads.internal.a.c.a(uri.getAuthority()) && view.listener != null) {
                        view.listener.a(aa.e.a());
                    }
                }
                com.facebook.ads.internal.a.b action =
                        com.facebook.ads.internal.a.c.a(view.context, view.eventLogger, view.adDataBundle.a(), uri, clientInfo);
                // No action for the URL means nothing runs.
                if (action != null) {
                    try {
                        action.a();
                    } catch (Exception e) {
                        Log.e(c.TAG, "Error executing action", e);
                    }
                }
            }
        }

        private static class ActivationRunnable implements Runnable {

            final WebViewListener listener;

            ActivationRunnable(WebViewListener webListener) {
                this.listener = webListener;
            }

            @Override
            public void run() {
                // Checked again at run time because the screen may have closed between posting and
                // running.
                if (listener.view.webView != null && !listener.view.webView.isDestroyed()) {
                    // The script text is prefixed with javascript: so the web view runs it as
                    // script.
                    FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(
                            listener.view.webView,
                            "javascript:" + listener.view.adDataBundle.k().c());
                } else {
                    Log.w(c.TAG, "Webview already destroyed, cannot activate");
                }
            }
        }
    }
}
