package com.facebook.ads.internal.a;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * An action that does something on the device, then reports how it went.
 */
public abstract class h extends b {
    @Nullable
    private final m actionSource;

    public h(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, @Nullable m actionSource) {
        super(context, eventManager, placementId);
        this.actionSource = actionSource;
    }

    @Override
    public void a() {
        // a() only runs the action. Whether the outcome is reported is left to each subclass's
        // e().
        e();
    }

    /**
     * Does the action; returns the error, or null when it worked.
     */
    @Nullable
    public abstract a b();

    abstract void e();

    /**
     * Sends the click with its outcome.
     */
    void a(Map<String, String> params, @Nullable a error) {
        // Works on a copy, so the added keys never reach the caller's map. Null params become an
        // empty map.
        Map<String, String> data = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        if (error != null) {
            data.put("action_error", error.name());
        }
        // The key is sent only for clicks made inside the ad; other clicks carry no is_internal
        // key at all.
        if (actionSource != null && actionSource.a) {
            data.put("is_internal", "true");
        }
        b.a(placementId, data, "open_link", com.facebook.ads.internal.s.f.b);
    }
}
