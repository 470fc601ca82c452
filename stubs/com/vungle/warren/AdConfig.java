package com.vungle.warren;

/**
 * Stand-in for the Vungle ad SDK's play options (an ad service, not rebuilt here).
 */
public class AdConfig {
}
