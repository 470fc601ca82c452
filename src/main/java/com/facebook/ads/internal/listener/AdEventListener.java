package com.facebook.ads.internal.listener;

/**
 * Receives the outcome of an ad request.
 */
public interface AdEventListener {
}
