package com.facebook.ads.internal.s;

import java.util.Map;

/**
 * The ad event manager: every ad event goes to the ad server through it.
 */
public interface c {
    /**
     * An event of the given type and priority for an ad.
     */
    void a(String id, Map<String, String> params, String eventType, f priority);

    /**
     * The ad was invalidated and must not be shown.
     */
    void b(String clientToken, Map<String, String> extra);

    /**
     * A tap on the ad outside its call to action.
     */
    void d(String clientToken, Map<String, String> extra);

    /**
     * A click dropped by the touch check.
     */
    void i(String clientToken, Map<String, String> extra);

    /**
     * A click let through before its action runs.
     */
    void j(String clientToken, Map<String, String> extra);

    /**
     * The ad view was closed.
     */
    void l(String clientToken, Map<String, String> extra);

    /**
     * A hide or report submitted by the user.
     */
    void n(String clientToken, Map<String, String> extra);

    /**
     * The call to action of a page was opened.
     */
    void q(String clientToken, Map<String, String> extra);

    /**
     * A touch on the ad; like the others, this is a single event sent through a().
     */
    void logTouchEvent(String clientToken, Map<String, String> extra);

    /**
     * The ad was shown.
     */
    void logImpression(String clientToken, Map<String, String> extra);
}
