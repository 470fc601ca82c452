/*
 * Describes a Chartboost interstitial creative by id, name, webView and size, and counts it
 * incomplete when webView() or clickUrl() is empty.
 */
package com.safedk.android.analytics.brandsafety.creatives.networks;

import android.text.TextUtils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;

/**
 * Container for Chartboost ads
 */
public class ChartboostCreative extends ContentContainer {
    public ChartboostCreative(String id, String name, String webView, String size) {
        super(BrandSafetyUtils.AdType.INTERSTITIAL, "com.chartboost", id, name, webView, size, null, null);
    }

    @Override
    public boolean isIncomplete() {
        // TextUtils.isEmpty treats both null and "" as empty, so a click URL that was never set
        // also marks the creative incomplete.
        return TextUtils.isEmpty(webView()) || TextUtils.isEmpty(clickUrl());
    }
}
