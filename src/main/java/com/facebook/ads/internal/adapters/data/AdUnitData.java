package com.facebook.ads.internal.adapters.data;

import android.support.annotation.Nullable;

/**
 * One ad unit: its header (advertiser image) and its layout (the content).
 */
public class AdUnitData {
    private final Header a;
    private final Layout b;

    public AdUnitData(Header header, Layout layout) {
        this.a = header;
        this.b = layout;
    }

    public Header getHeader() {
        return a;
    }

    public Layout getLayout() {
        return b;
    }

    public static class Header {
        private final String a;

        public Header(String imageUrl) {
            this.a = imageUrl;
        }

        public String getImageUrl() {
            return a;
        }
    }

    public static class Layout {
        @Nullable
        private final AdContentData a;

        public Layout(@Nullable AdContentData contentData) {
            this.a = contentData;
        }

        @Nullable
        public AdContentData getContentData() {
            return a;
        }
    }
}
