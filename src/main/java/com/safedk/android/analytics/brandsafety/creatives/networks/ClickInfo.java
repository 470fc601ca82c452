/*
 * Creative record for a click, built from its ad type, SDK, id, web view and click URL, with the
 * selection key kept in a field of its own.
 */
package com.safedk.android.analytics.brandsafety.creatives.networks;

import android.text.TextUtils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;

/**
 * A creative reached through a click, known by its selection key.
 */
public class ClickInfo extends ContentContainer {
    String key;

    public ClickInfo(BrandSafetyUtils.AdType adType, String sdkPackage, String id, String key, String webView, String clickUrl) {
        super(adType, sdkPackage, id, null, webView, null, clickUrl, null);
        this.key = key;
    }

    @Override
    public boolean isIncomplete() {
        // The record counts as incomplete while either the web view or the click URL is null or
        // empty.
        return TextUtils.isEmpty(webView()) || TextUtils.isEmpty(clickUrl());
    }
}
