package com.facebook.ads.internal.view.cyoa;

import android.content.Context;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.b.q;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.i.b.aa;
import com.facebook.ads.internal.view.image.AdWebView;

import java.lang.ref.WeakReference;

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
        this.p = new c$1(this);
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
}
