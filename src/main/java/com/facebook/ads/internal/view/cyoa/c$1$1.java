package com.facebook.ads.internal.view.cyoa;

import android.util.Log;

import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

class c$1$1 implements Runnable {

    final c$1 this$1;

    c$1$1(c$1 webListener) {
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
