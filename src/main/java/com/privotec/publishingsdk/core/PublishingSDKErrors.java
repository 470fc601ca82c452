/*
 * Error codes passed with failed interstitial loads, as onLocationFailed takes them; one base code
 * exists.
 */
package com.privotec.publishingsdk.core;

public enum PublishingSDKErrors {
    PSDK_CORE_BASE_ERROR
}
