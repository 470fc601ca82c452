package com.facebook.ads.internal.view.component.a;

import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.component.AdLinkView;

import java.util.HashMap;

/**
 * Base of the full-screen ad layouts: builds the title block and the call-to-action button that
 * the layouts place, and binds the ad to them.
 */
public abstract class c extends RelativeLayout {
    /**
     * Standard spacing, reused as a margin and padding by k, m and o.
     */
    public static final int a_3 = (int) (16 * x.b);
    /**
     * The side of the icon that k places over the media.
     */
    public static final int b_3 = (int) (32 * x.b);
    private final com.facebook.ads.internal.view.component.j titleDesc;
    private final AdLinkView ctaButton;
    private final com.facebook.ads.internal.s.c eventManager;

    public c(e config, com.facebook.ads.internal.adapters.b.h colors, boolean altColors) {
        super(config.a());
        // c() and e() run inside this constructor, before a subclass's own fields are set, so an
        // override must not read them.
        this.titleDesc = new com.facebook.ads.internal.view.component.j(config.a(), colors, altColors, c(), e());
        this.ctaButton = new AdLinkView(config.a(), true, altColors, "com.facebook.ads.interstitial.clicked", colors,
                config.b(), config.c(), config.e(), config.f());
        // The button is set up fully before the event manager is kept, and c keeps that same
        // manager.
        x.a(this.ctaButton);
        this.eventManager = config.b();
    }

    public com.facebook.ads.internal.s.c getAdEventManager() {
        return eventManager;
    }

    public com.facebook.ads.internal.view.component.j getTitleDescContainer() {
        return titleDesc;
    }

    public AdLinkView getCtaButton() {
        return ctaButton;
    }

    /**
     * True when the layout shows its media full-bleed, with the texts over it.
     */
    public abstract boolean a();

    /**
     * Shows the ad's texts and binds its link to the button; token identifies the ad in the events.
     */
    public void a(com.facebook.ads.internal.adapters.b.l ad, String token, double aspectRatio) {
        titleDesc.a(ad.a().b(), ad.a().c(), null, a(), false);
        // Each load gets a fresh, empty map.
        ctaButton.loadAd(ad.b(), token, new HashMap<String, String>());
    }

    /**
     * Condensed texts.
     */
    protected boolean c() {
        return true;
    }

    /**
     * A reduced margin between title and description.
     */
    protected boolean e() {
        return true;
    }
}
