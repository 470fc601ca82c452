package com.facebook.ads.internal.view.cyoa;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.view.i.b.aa;

import java.util.Map;

/**
 * Listener on the web view of the c view. It runs the activation script and handles fbad links.
 */
class c$1 extends com.facebook.ads.internal.view.image.AdWebView.c {

    final c this$0;

    c$1(c cyoaView) {
        super();
        this.this$0 = cyoaView;
    }

    @Override
    public void a() {
        // The script is only posted when the web view exists and the script is non-empty, and it
        // runs on the view's thread.
        if (this$0.o_2 != null && !TextUtils.isEmpty(this$0.h.k().c())) {
            this$0.o_2.post(new c$1$1(this));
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
}
