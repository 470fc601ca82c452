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
    static final String a_3 = c.class.getSimpleName();

    final Context f;
    final com.facebook.ads.internal.s.c g;
    final q h;
    final a_2.a n;
    AdWebView o_2;
    private final AdWebView.ViewListener p;

    public c(Context context, com.facebook.ads.internal.s.c eventLogger, q adDataBundle, a_2.a listener) {
        super(context);
        this.f = context;
        this.g = eventLogger;
        this.h = adDataBundle;
        this.n = listener;
        // The web view holds its listener weakly; this field keeps it alive.
        this.p = new WebViewListener(this);
        this.o_2 = new AdWebView(context, new WeakReference<>(p), 1);
        addView(o_2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Closes the screen: the page is destroyed and the host is asked to close.
     */
    private void a() {
        o_2.destroy();
        if (n != null) {
            n.a(aa.f.a());
        }
    }

    static void close(c view) {
        view.a();
    }

    /**
     * Listener on the web view of the c view. It runs the activation script and handles fbad links.
     */
    private static class WebViewListener extends AdWebView.c {

        final c view;

        WebViewListener(c cyoaView) {
            super();
            this.view = cyoaView;
        }

        @Override
        public void a() {
            // The script is only posted when the web view exists and the script is non-empty, and it
            // runs on the view's thread.
            if (view.o_2 != null && !TextUtils.isEmpty(view.h.k().c())) {
                view.o_2.post(new ActivationRunnable(this));
            }
        }

        @Override
        public void a(String url, Map<String, String> clientInfo) {
            Uri uri = Uri.parse(url);
            if ("fbad".equals(uri.getScheme()) && uri.getAuthority().equals("close")) {
                c.close(view);
            } else {
                if ("fbad".equals(uri.getScheme())) {
                    // Some fbad actions also pass an event to n before the action itself runs.
                    if (com.facebook.ads.internal.a.c.a(uri.getAuthority()) && view.n != null) {
                        view.n.a(aa.e.a());
                    }
                }
                com.facebook.ads.internal.a.b action =
                        com.facebook.ads.internal.a.c.a(view.f, view.g, view.h.a(), uri, clientInfo);
                if (action != null) {
                    // A failing action is logged and does not propagate into the web view callback.
                    try {
                        action.a();
                    } catch (Exception e) {
                        Log.e(c.a_3, "Error executing action", e);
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
                // Re-checked at run time, because the view may be destroyed between post and run.
                if (listener.view.o_2 != null && !listener.view.o_2.isDestroyed()) {
                    FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(
                            listener.view.o_2,
                            "javascript:" + listener.view.h.k().c());
                } else {
                    Log.w(c.a_3, "Webview already destroyed, cannot activate");
                }
            }
        }
    }
}
