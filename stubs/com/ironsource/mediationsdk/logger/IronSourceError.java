package com.ironsource.mediationsdk.logger;

/**
 * Stand-in for the IronSource ad SDK's error (an ad service, not rebuilt here).
 */
public class IronSourceError {
    /**
     * This stub lacks IronSourceError's getErrorCode and getErrorMessage.
     */
    private final int mCode;
    private final String mMessage;

    public IronSourceError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "errorCode:" + mCode + ", errorMessage:" + mMessage;
    }
}
