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

    static void access$6900(c view) {
        view.a();
    }

    /**
     * Listener on the web view of the c view. It runs the activation script and handles fbad links.
     */
    private static class WebViewListener extends AdWebView.c {

        final c this$0;

        WebViewListener(c cyoaView) {
            super();
            this.this$0 = cyoaView;
        }

        @Override
        public void a() {
            // The script is only posted when the web view exists and the script is non-empty, and it
            // runs on the view's thread.
            if (this$0.o_2 != null && !TextUtils.isEmpty(this$0.h.k().c())) {
                this$0.o_2.post(new ActivationRunnable(this));
            }
        }

        @Override
        public void a(String url, Map<String, String> clientInfo) {
            Uri uri = Uri.parse(url);
            if ("fbad".equals(uri.getScheme()) && uri.getAuthority().equals("close")) {
                c.access$6900(this$0);
            } else {
                if ("fbad".equals(uri.getScheme())) {
                    // Some fbad actions also pass an event to n before the action itself runs.
                    if (com.facebook.ads.internal.a.c.a(uri.getAuthority()) && this$0.n != null) {
                        this$0.n.a(aa.e.a());
                    }
                }
                com.facebook.ads.internal.a.b action =
                        com.facebook.ads.internal.a.c.a(this$0.f, this$0.g, this$0.h.a(), uri, clientInfo);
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

            final WebViewListener this$1;

            ActivationRunnable(WebViewListener webListener) {
                this.this$1 = webListener;
            }

            @Override
            public void run() {
                // Re-checked at run time, because the view may be destroyed between post and run.
                if (this$1.this$0.o_2 != null && !this$1.this$0.o_2.isDestroyed()) {
                    FacebookAudienceNetworkNetworkBridge.webviewLoadUrl(
                            this$1.this$0.o_2,
                            "javascript:" + this$1.this$0.h.k().c());
                } else {
                    Log.w(c.a_3, "Webview already destroyed, cannot activate");
                }
            }
        }
    }
}
