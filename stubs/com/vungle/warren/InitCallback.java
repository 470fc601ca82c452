package com.vungle.warren;

/**
 * Stand-in for the Vungle ad SDK's init callback (an ad service, not rebuilt here).
 */
public interface InitCallback {
    void onSuccess();

    void onError(Throwable throwable);

    void onAutoCacheAdAvailable(String placementId);
}
