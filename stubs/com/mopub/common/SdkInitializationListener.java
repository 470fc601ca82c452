package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's init callback (an ad service, not rebuilt here).
 */
public interface SdkInitializationListener {
    void onInitializationFinished();
}
