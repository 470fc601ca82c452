package com.facebook.ads.internal.a;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens an ad's landing page inside the ad (the page loads c() itself) and reports it as an
 * internal link click, with the extras given before.
 */
public class i extends h {
    private final Uri d;
    private Map<String, String> e = new HashMap<>();

    public i(Context context, com.facebook.ads.internal.s.c adConfig, String placementId, Uri link) {
        super(context, adConfig, placementId, new m(true));
        this.d = link;
    }

    public void a(Map<String, String> extras) {
        this.e = extras;
    }

    public Uri c() {
        return d;
    }

    @Override
    public a b() {
        return null;
    }

    @Override
    void e() {
        a(e, null);
    }
}
