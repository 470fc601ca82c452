package com.facebook.ads.internal.protocol;

/**
 * The kind of ad a request asks the server for; each names the ad type it yields.
 */
public enum AdProtocolType {
    /**
     * name() is sent as AD_FORMAT, so renaming a constant changes requests.
     */
    NATIVE(AdType.NATIVE),
    BANNER(AdType.BANNER),
    INTERSTITIAL(AdType.INTERSTITIAL);

    private final AdType adType;

    AdProtocolType(AdType adType) {
        this.adType = adType;
    }

    public AdType getAdType() {
        return adType;
    }
}
