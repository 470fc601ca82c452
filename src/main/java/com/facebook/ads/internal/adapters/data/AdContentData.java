/*
 * Holds the content of one ad unit. Every field is fixed at construction except the url, which
 * setUrl can replace later, so getUrl returns the latest value.
 */
package com.facebook.ads.internal.adapters.data;

/**
 * The content of an ad unit: its url, preview image and how long loading may take.
 */
public class AdContentData {
    private final ContentType contentType;
    /**
     * This is the only field that is not final, since setUrl may change it after construction.
     */
    private String url;
    private final String imageUrl;
    /**
     * The timeout is in milliseconds and is stored exactly as given.
     */
    private final long loadTimeoutMs;

    public AdContentData(ContentType contentType, String url, String imageUrl, long loadTimeoutMs) {
        this.contentType = contentType;
        this.url = url;
        this.imageUrl = imageUrl;
        this.loadTimeoutMs = loadTimeoutMs;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public long getLoadTimeoutMs() {
        return loadTimeoutMs;
    }
}
