package com.vungle.mediation;

import com.vungle.warren.Vungle;

/**
 * Stand-in for the Vungle mediation adapter's consent setter (an ad service, not rebuilt here).
 */
public class VungleConsent {
    public static void updateConsentStatus(Vungle.Consent consent, String consentMessageVersion) {
        Vungle.updateConsentStatus(consent, consentMessageVersion);
    }
}
