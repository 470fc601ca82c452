/*
 * Builds an ad layout in its constructor. A full-size background view from the config sits under a
 * strip pinned to the bottom. The strip has a bottom-to-top gradient and holds a row with the
 * title/description container and the call-to-action button, an optional AdChoices view under that
 * row and an optional icon in the top-right corner. The horizontal flag decides whether the row's
 * children sit side by side or stacked. All building happens only while SafeDK reports the SDK as
 * enabled; otherwise the view stays empty, a() returns false and onMeasure reports 0 by 0.
 */
package com.facebook.ads.internal.view.component.a;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class b extends c {
    /**
     * The superclass always gets true here, whatever horizontal is; horizontal only shapes this
     * layout.
     */
    public b(e adViewComponentConfig, com.facebook.ads.internal.adapters.b.h adData, boolean horizontal) {
        super(adViewComponentConfig, adData, true);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;Z)V");
        // Fetched before the check because stopMeasure at the end runs on both paths.
        StartTimeStats instance = StartTimeStats.getInstance();
        // The layout is only built while SafeDK reports the SDK as enabled.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;Z)V")) {
            RelativeLayout gradientLayout = new RelativeLayout(adViewComponentConfig.a());
            RelativeLayout.LayoutParams gradientLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The strip is pinned to the bottom edge.
            gradientLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            // The colours run from the first value at the bottom to 0 at the top, so the strip
            // fades upward behind the text.
            GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{-1778384896, 0});
            gd.setCornerRadius(0.0f);
            gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            x.a(gradientLayout, gd);
            LinearLayout linearLayout = new LinearLayout(adViewComponentConfig.a());
            // A horizontal row puts text and button side by side, and a vertical one stacks them.
            linearLayout.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            // The content keeps to the lower edge of the strip.
            linearLayout.setGravity(Gravity.BOTTOM);
            x.a((View) linearLayout);
            RelativeLayout.LayoutParams linearLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // When an AdChoices view exists it is stacked under the row, so the row's bottom
            // margin is halved; e.g. an a_3 of 16 gives 8.
            linearLParams.setMargins(a_3, 0, a_3, adViewComponentConfig.h() == null ? a_3 : a_3 / 2);
            // Horizontal: the button wraps its width and is kept a_3 from the text on its left.
            // Vertical: it spans the row's width with a_3 above it.
            LinearLayout.LayoutParams adButtonLParams = new LinearLayout.LayoutParams(horizontal ? LinearLayout.LayoutParams.WRAP_CONTENT : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adButtonLParams.setMargins(horizontal ? a_3 : 0, horizontal ? 0 : a_3, 0, 0);
            // In a horizontal row, a width of 0 with weight 1 lets the text take whatever width
            // the button leaves; in a vertical row it simply spans the width.
            LinearLayout.LayoutParams textContainerLParams = new LinearLayout.LayoutParams(horizontal ? 0 : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            textContainerLParams.setMargins(0, 0, 0, 0);
            textContainerLParams.weight = 1.0f;
            com.facebook.ads.internal.view.component.j titleDescriptionContainer = getTitleDescContainer();
            // Either child may be absent and a missing one is skipped, but the row itself is added
            // to the strip in both branches below.
            if (titleDescriptionContainer != null) {
                linearLayout.addView(titleDescriptionContainer, textContainerLParams);
            }
            com.facebook.ads.internal.view.component.AdLinkView adButton = getCtaButton();
            if (adButton != null) {
                linearLayout.addView(adButton, adButtonLParams);
                if (linearLayout != null) {
                    gradientLayout.addView(linearLayout, linearLParams);
                }
            } else {
                gradientLayout.addView(linearLayout, linearLParams);
            }
            if (adViewComponentConfig.h() != null) {
                RelativeLayout.LayoutParams adChoicesLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                adChoicesLayoutParams.setMargins(0, 0, 0, 0);
                // The AdChoices view goes under the row.
                adChoicesLayoutParams.addRule(RelativeLayout.BELOW, linearLayout.getId());
                com.facebook.ads.internal.view.adchoices.o adChoices = adViewComponentConfig.h();
                if (adChoices != null) {
                    gradientLayout.addView(adChoices, adChoicesLayoutParams);
                }
            }
            View bgView = adViewComponentConfig.d();
            RelativeLayout.LayoutParams bgLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // RelativeLayout draws children in the order they are added, so the background goes in
            // first and the gradient strip over it; the strip is added with or without a
            // background.
            if (bgView != null) {
                addView(bgView, bgLayoutParams);
                if (gradientLayout != null) {
                    addView(gradientLayout, gradientLParams);
                }
            } else {
                addView(gradientLayout, gradientLParams);
            }
            if (adViewComponentConfig.i() != null) {
                // The icon is a square with side b_3; its top margin adds j() to a_3, pushing it
                // further down.
                RelativeLayout.LayoutParams iconLP = new RelativeLayout.LayoutParams(b_3, b_3);
                // The icon goes in the top-right corner.
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                iconLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconLP.setMargins(a_3, a_3 + adViewComponentConfig.j(), a_3, a_3);
                View icon = adViewComponentConfig.i();
                if (icon != null) {
                    addView(icon, iconLP);
                }
            }
        }
        // Runs on both paths, including when the check failed.
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;-><init>(Lcom/facebook/ads/internal/view/component/a/e;Lcom/facebook/ads/internal/adapters/b/h;Z)V");
    }

    /**
     * Returns false while the SDK is disabled; otherwise it returns the helper's true.
     */
    @Override // com.facebook.ads.internal.view.component.a.c
    public boolean a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/a/b;->a()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/a/b;->a()Z");
        boolean result = safedk_b_a_e0f949377c3c99275a523d179f65b121();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/a/b;->a()Z");
        return result;
    }

    /**
     * A disabled SDK measures as 0 by 0, so the empty view takes no space.
     */
    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public boolean safedk_b_a_e0f949377c3c99275a523d179f65b121() {
        return true;
    }
}
