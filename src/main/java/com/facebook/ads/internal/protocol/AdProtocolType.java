package com.facebook.ads.internal.protocol;

/**
 * The kind of ad a request asks the server for; each names the ad type it yields.
 */
public enum AdProtocolType {
    NATIVE(AdType.NATIVE),
    BANNER(AdType.BANNER),
    INTERSTITIAL(AdType.INTERSTITIAL);

    private final AdType a;

    AdProtocolType(AdType adType) {
        this.a = adType;
    }

    public AdType getAdType() {
        return a;
    }
}
