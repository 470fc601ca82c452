package com.facebook.ads.internal.view.i.a;

/**
 * Why a video was started: a not given, b by the user (a click or the media controller), c
 * automatically by the ad.
 */
public enum a {
    /**
     * The player's start reason until its first start.
     */
    a,
    b,
    c
}
