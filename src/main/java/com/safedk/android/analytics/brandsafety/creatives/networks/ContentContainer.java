package com.safedk.android.analytics.brandsafety.creatives.networks;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The brand-safety record of one ad creative.
 */
public abstract class ContentContainer {
    private final BrandSafetyUtils.AdType adType;
    private final String sdkPackage;
    private final String id;
    private final String name;
    private final String webView;
    private final String size;
    private final String clickUrl;
    private final String videoUrl;

    protected ContentContainer(BrandSafetyUtils.AdType adType, String sdkPackage, String id, String name,
            String webView, String size, String clickUrl, String videoUrl) {
        this.adType = adType;
        this.sdkPackage = sdkPackage;
        this.id = id;
        this.name = name;
        this.webView = webView;
        this.size = size;
        this.clickUrl = clickUrl;
        this.videoUrl = videoUrl;
    }

    public String webView() {
        return webView;
    }

    public String clickUrl() {
        return clickUrl;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so null fields are left out of the
            // JSON rather than written as null.
            json.put("adType", adType == null ? null : adType.name());
            json.put("sdk", sdkPackage);
            json.put("id", id);
            json.put("name", name);
            json.put("webView", webView);
            json.put("size", size);
            json.put("clickUrl", clickUrl);
            json.put("videoUrl", videoUrl);
        } catch (JSONException e) {
            // keep what was written
        }
        return json;
    }

    public abstract boolean isIncomplete();

    /**
     * A single creative is its own selection.
     */
    public void selectByKey(String key) {
    }

    /**
     * Goes with the no-op selectByKey: whatever key was chosen, the result is this container.
     */
    public ContentContainer getSelected() {
        return this;
    }

    /**
     * @return whether the map holds this creative under its id read as a number
     */
    public boolean isValidForIntIds(Map<Integer, ContentContainer> containerMap) {
        try {
            // Compared with ==, so an equal but different container under the same id gives false.
            // Example: id "12" looks up key 12. Id "abc" or null fails to parse and gives false.
            return containerMap.get(Integer.valueOf(id)) == this;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * @return whether the map holds this creative under any key
     */
    public boolean isValidForIntKeys(Map<Integer, ContentContainer> containerMap) {
        // containsValue compares with equals and scans every entry, so the cost grows with the
        // map.
        return containerMap.containsValue(this);
    }

    /**
     * @return whether the map holds this creative under its id
     */
    public boolean isValidForStringIds(Map<String, ContentContainer> containerMap) {
        // A null id looks up the null key. HashMap allows that, but a map that rejects null keys
        // throws.
        return containerMap.get(id) == this;
    }
}
