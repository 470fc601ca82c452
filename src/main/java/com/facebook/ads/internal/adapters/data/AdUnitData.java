/*
 * Holds one ad unit's data, read-only once built. The header carries an image url and the layout
 * may hold the ad's content data. Both come in through the constructor, and the getters hand them
 * back unchanged.
 */
package com.facebook.ads.internal.adapters.data;

import android.support.annotation.Nullable;

/**
 * One ad unit: its header (advertiser image) and its layout (the content).
 */
public class AdUnitData {
    private final Header header;
    private final Layout layout;

    public AdUnitData(Header header, Layout layout) {
        this.header = header;
        this.layout = layout;
    }

    public Header getHeader() {
        return header;
    }

    public Layout getLayout() {
        return layout;
    }

    public static class Header {
        private final String imageUrl;

        public Header(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public static class Layout {
        /**
         * May be null when the unit has no content, so anyone calling getContentData() must check
         * for null first.
         */
        @Nullable
        private final AdContentData contentData;

        public Layout(@Nullable AdContentData contentData) {
            this.contentData = contentData;
        }

        @Nullable
        public AdContentData getContentData() {
            return contentData;
        }
    }
}
