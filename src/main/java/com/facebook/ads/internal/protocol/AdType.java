/*
 * The kind of ad delivered. Each AdProtocolType maps to one.
 */
package com.facebook.ads.internal.protocol;

public enum AdType {
    NATIVE,
    BANNER,
    INTERSTITIAL
}
