package com.mopub.common;

/**
 * Stand-in for the MoPub ad SDK's per-network mediation settings (an ad service, not rebuilt here).
 */
public interface MediationSettings {
}
