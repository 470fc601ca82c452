package com.vungle.warren;

/**
 * Stand-in for the Vungle ad SDK's load callback (an ad service, not rebuilt here).
 */
public interface LoadAdCallback {
    void onAdLoad(String id);

    void onError(String id, Throwable throwable);
}
