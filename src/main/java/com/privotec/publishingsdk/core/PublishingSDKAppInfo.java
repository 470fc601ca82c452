package com.privotec.publishingsdk.core;

import android.app.Activity;

/**
 * The host app as the SDK sees it.
 */
public class PublishingSDKAppInfo {
    /**
     * Keeps a strong reference to the activity passed in.
     */
    private final Activity mActivity;

    public PublishingSDKAppInfo(Activity activity) {
        mActivity = activity;
    }

    public Activity getActivity() {
        return mActivity;
    }
}
