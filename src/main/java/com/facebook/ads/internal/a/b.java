package com.facebook.ads.internal.a;

import android.content.Context;

/**
 * An ad action made from an action URI; a() runs it.
 */
public abstract class b {
    protected final Context context;
    /**
     * The event manager that subclasses use to report what the action did.
     */
    protected final com.facebook.ads.internal.s.c b;
    protected final String placementId;

    public b(Context context, com.facebook.ads.internal.s.c eventManager, String placementId) {
        this.context = context;
        this.b = eventManager;
        this.placementId = placementId;
    }

    public abstract void a();

    /**
     * Does what the action does without reporting it; returns why it failed, or null.
     */
    @android.support.annotation.Nullable
    public a b() {
        // Runs a() and always reports success. Subclasses that can fail override this.
        a();
        return null;
    }
}
