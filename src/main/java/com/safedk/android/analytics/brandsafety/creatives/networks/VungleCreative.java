/*
 * Describes a Vungle interstitial creative by id, name, webView and size, and counts it incomplete
 * when webView() or clickUrl() is empty.
 */
package com.safedk.android.analytics.brandsafety.creatives.networks;

import android.text.TextUtils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;

/**
 * Container for Vungle ads
 */
public class VungleCreative extends ContentContainer {
    public VungleCreative(String id, String name, String webView, String size) {
        super(BrandSafetyUtils.AdType.INTERSTITIAL, "com.vungle", id, name, webView, size, null, null);
    }

    @Override
    public boolean isIncomplete() {
        // TextUtils.isEmpty counts null as empty as well as "".
        return TextUtils.isEmpty(webView()) || TextUtils.isEmpty(clickUrl());
    }
}
