package com.facebook.ads.internal.t;

import android.text.TextUtils;

import com.facebook.ads.internal.layout.g;

import java.util.List;
import java.util.Map;

/**
 * A native ad as its templates show it: its text fields by name.
 */
public class e {
    private final Map<String, String> fields;
    private g icon;
    private g cover;
    private List<e> carousel;
    private boolean coverLoaded;

    /**
     * The map is kept as given, not copied, so later changes to it show through a().
     */
    public e(Map<String, String> fields) {
        this.fields = fields;
    }

    /**
     * A native ad with its icon, its cover image and, for a carousel, the ads of its cards.
     */
    public e(Map<String, String> fields, g icon, g cover, List<e> carousel) {
        this(fields);
        this.icon = icon;
        this.cover = cover;
        this.carousel = carousel;
    }

    /**
     * Null when the ad was built with the one-argument constructor.
     */
    public g i() {
        return icon;
    }

    /**
     * Null when the ad was built with the one-argument constructor.
     */
    public g j() {
        return cover;
    }

    public List<e> u() {
        return carousel;
    }

    /**
     * Whether the app's own video renderer shows the ad's video.
     */
    public void b(boolean customRenderer) {
    }

    /**
     * The result of loading the ad's media (icon when the second flag is set, else the cover).
     * The cover's result is what f() tells.
     */
    public void a(boolean loaded, boolean icon) {
        // Only the cover's result is kept; the icon's is dropped, so f() tracks the cover alone.
        if (!icon) {
            this.coverLoaded = loaded;
        }
    }

    public boolean f() {
        return coverLoaded;
    }

    /**
     * Null when the key is absent.
     */
    public String a(String key) {
        return fields.get(key);
    }

    /**
     * True when the ad has a call to action to show.
     */
    public boolean h() {
        // A missing and an empty value both count as no call to action.
        return !TextUtils.isEmpty(a("call_to_action"));
    }

    /**
     * The body text.
     */
    public String l() {
        return a("body");
    }

    /**
     * The template showing the ad is gone: the ad's views are no longer registered.
     */
    public void z() {
    }
}
