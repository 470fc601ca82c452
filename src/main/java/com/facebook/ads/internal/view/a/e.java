package com.facebook.ads.internal.view.a;

/**
 * What the views of the hide/report flow report back to the flow.
 */
public interface e {
    /**
     * Back one step.
     */
    void a();

    /**
     * A stage (hide, report, other) was chosen.
     */
    void a(com.facebook.ads.internal.f.b.a stage);

    /**
     * An option was chosen.
     */
    void a(com.facebook.ads.internal.f.c option);

    /**
     * Dismiss the flow.
     */
    void a(boolean isCancel);

    /**
     * Finish the flow.
     */
    void b();

    /**
     * Open the "learn more" page.
     */
    void c();

    /**
     * Dismiss, open the preferences page and submit.
     */
    void d();
}
