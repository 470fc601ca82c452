package com.facebook.ads.internal.view.component.page;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.internal.view.b.f;
import com.facebook.ads.internal.view.titlebar.ThinProgressBar;

import java.util.HashMap;
import java.util.Map;

/**
 * The page's browser listener: drives the progress strip, and reports the first page load.
 */
class h$2 implements f.a {
    private final h a;
    private final FrameLayout b;
    private final ThinProgressBar c;

    h$2(h page, FrameLayout strip, ThinProgressBar bar) {
        this.a = page;
        this.b = strip;
        this.c = bar;
    }

    @Override
    public void a(String url) {
        b.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int progress) {
        c.setProgress(progress);
    }

    @Override
    public void b(String url) {
        b.setVisibility(View.GONE);
        if (h.access$7700(a)) {
            h.access$7100(a, false);
            Map<String, String> data = new HashMap<>();
            h.access$7300(a).a(data);
            data.put("touch", com.facebook.ads.internal.util.k.a(h.access$7400(a).e()));
            h.access$7600(a).a(h.access$7500(a), data, "page_load", com.facebook.ads.internal.s.f.a);
        }
    }
}
