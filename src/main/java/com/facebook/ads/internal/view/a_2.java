package com.facebook.ads.internal.view;

import android.support.annotation.Nullable;

/**
 * The host view of a full-screen ad. The hide/report flow pauses it while the flow is showing.
 */
public interface a_2 {
    /**
     * Both methods take fromFlow, set when the hide/report flow is the caller, so the host can
     * tell it from other callers.
     */
    void a_(boolean fromFlow);

    void b(boolean fromFlow);

    /**
     * What the ad's views tell their host.
     */
    interface a {
        /**
         * An event by name, e.g. a click or the end of the reporting flow.
         */
        void a(String event);

        /**
         * Asks the host to open the hide/report flow for the ad with this token.
         */
        void a(String token, boolean fromNative, @Nullable com.facebook.ads.internal.view.a.b listener);
    }
}
