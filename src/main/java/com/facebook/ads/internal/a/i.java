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
    private final Uri link;
    /**
     * Starts empty, never null until a(Map) is called. A later call replaces the map rather than
     * merging into it.
     */
    private Map<String, String> extras = new HashMap<>();

    public i(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, Uri link) {
        super(context, eventManager, placementId, new m(true));
        this.link = link;
    }

    public void a(Map<String, String> extras) {
        this.extras = extras;
    }

    public Uri c() {
        return link;
    }

    @Override
    public a b() {
        // Never fails here, because the page itself is loaded by whoever reads c().
        return null;
    }

    @Override
    void e() {
        // Always reports with no error.
        a(extras, null);
    }
}
