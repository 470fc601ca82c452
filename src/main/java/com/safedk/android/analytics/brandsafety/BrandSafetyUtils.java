package com.safedk.android.analytics.brandsafety;

/**
 * Brand-safety types shared by the creatives.
 */
public class BrandSafetyUtils {

    /**
     * Holds a single constant, so AdType.values() has length one.
     */
    public enum AdType {
        INTERSTITIAL
    }
}
