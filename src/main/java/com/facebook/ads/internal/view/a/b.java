package com.facebook.ads.internal.view.a;

/**
 * Listener of the hide/report flow.
 */
public interface b {
    /**
     * The flow started.
     */
    void a();

    /**
     * The user made the final choice of the flow.
     */
    void a(com.facebook.ads.internal.f.c choice, com.facebook.ads.internal.f.b.a stage);

    /**
     * The flow was dismissed.
     */
    void a(boolean isCancel);
}
