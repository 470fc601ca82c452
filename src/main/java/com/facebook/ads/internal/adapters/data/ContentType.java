package com.facebook.ads.internal.adapters.data;

/**
 * What an ad unit's content url points at.
 */
public enum ContentType {
    /**
     * Code reading a content url must handle both kinds below.
     */
    FILE,
    WEB_PAGE
}
