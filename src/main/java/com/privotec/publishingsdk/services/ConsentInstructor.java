package com.privotec.publishingsdk.services;

/**
 * The game's consent decision, per ad network.
 */
public interface ConsentInstructor {
    /**
     * MainActivity answers false for any network the configuration does not list.
     */
    boolean shouldConsent(String network);

    String getConsentVersion();
}
