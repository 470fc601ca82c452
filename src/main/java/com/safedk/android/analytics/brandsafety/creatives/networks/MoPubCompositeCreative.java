/*
 * Groups several MoPub creatives under one ad and indexes them by each one's key. A caller picks
 * the active creative with selectByKey and reads it back through getSelected. The validity checks
 * report true when any child passes, and isIncomplete reports true when any child is incomplete.
 */
package com.safedk.android.analytics.brandsafety.creatives.networks;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Container for MoPub ads, composed of several creatives selected by key
 */
public class MoPubCompositeCreative extends ContentContainer {
    /**
     * creative selected by key
     */
    private ContentContainer selectedCreative;

    private Map<String, ContentContainer> creativesByKey = new HashMap<String, ContentContainer>();

    public MoPubCompositeCreative(BrandSafetyUtils.AdType adType, String id, List<ContentContainer> creatives) {
        super(adType, "com.mopub", id, null, null, null, null, null);

        for (ContentContainer cc : creatives) {
            // Every element must be a ClickInfo, or the cast throws ClassCastException. A
            // duplicate key keeps only the last creative.
            creativesByKey.put(((ClickInfo) cc).key, cc);
        }
    }

    @Override
    public void selectByKey(String key) {
        // An unknown key sets the selection to null rather than keeping the previous one.
        selectedCreative = creativesByKey.get(key);
    }

    @Override
    public ContentContainer getSelected() {
        return selectedCreative;
    }

    @Override
    public boolean isValidForIntIds(Map<Integer, ContentContainer> containerMap) {
        boolean valid = false;
        for (ContentContainer cc : creativesByKey.values()) {
            // With no children the result stays false. The |= operator does not short-circuit, so
            // every child is checked even after one has passed.
            valid |= cc.isValidForIntIds(containerMap);
        }
        return valid;
    }

    @Override
    public boolean isValidForIntKeys(Map<Integer, ContentContainer> containerMap) {
        boolean valid = false;
        for (ContentContainer cc : creativesByKey.values()) {
            valid |= cc.isValidForIntKeys(containerMap);
        }
        return valid;
    }

    @Override
    public boolean isValidForStringIds(Map<String, ContentContainer> containerMap) {
        boolean valid = false;
        for (ContentContainer cc : creativesByKey.values()) {
            valid |= cc.isValidForStringIds(containerMap);
        }
        return valid;
    }

    @Override
    public boolean isIncomplete() {
        boolean incomplete = false;
        for (ContentContainer cc : creativesByKey.values()) {
            // Like the validity checks, this visits every child, and a single incomplete child
            // makes the whole composite incomplete.
            incomplete |= cc.isIncomplete();
        }
        return incomplete;
    }
}
