package com.vungle.warren;

/**
 * Stand-in for the Vungle ad SDK's play callback (an ad service, not rebuilt here).
 */
public interface PlayAdCallback {
    void onAdStart(String id);

    void onAdEnd(String id, boolean completed, boolean isCTAClicked);

    void onError(String id, Throwable throwable);
}
