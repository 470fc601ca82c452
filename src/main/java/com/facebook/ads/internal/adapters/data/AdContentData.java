package com.facebook.ads.internal.adapters.data;

/**
 * The content of an ad unit: its url, preview image and how long loading may take.
 */
public class AdContentData {
    private final ContentType a;
    private String b;
    private final String c;
    private final long d;

    public AdContentData(ContentType contentType, String url, String imageUrl, long loadTimeoutMs) {
        this.a = contentType;
        this.b = url;
        this.c = imageUrl;
        this.d = loadTimeoutMs;
    }

    public ContentType getContentType() {
        return a;
    }

    public String getUrl() {
        return b;
    }

    public void setUrl(String url) {
        this.b = url;
    }

    public String getImageUrl() {
        return c;
    }

    public long getLoadTimeoutMs() {
        return d;
    }
}
