/*
 * The slot an ad fills: native, banner or interstitial.
 */
package com.facebook.ads.internal.protocol;

public enum AdPlacementType {
    NATIVE,
    BANNER,
    INTERSTITIAL
}
