package com.facebook.ads.internal.a;

import android.content.Context;

/**
 * An ad action made from an action URI; a() runs it.
 */
public abstract class b {
    protected final Context a_3;
    protected final com.facebook.ads.internal.s.c b;
    protected final String c_3;

    public b(Context context, com.facebook.ads.internal.s.c adConfig, String placementId) {
        this.a_3 = context;
        this.b = adConfig;
        this.c_3 = placementId;
    }

    public abstract void a();

    /**
     * Does what the action does without reporting it; returns why it failed, or null.
     */
    @android.support.annotation.Nullable
    public a b() {
        a();
        return null;
    }
}
