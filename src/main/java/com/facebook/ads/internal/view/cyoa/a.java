/*
 * Builds an ad row as a LinearLayout whose first child is a RelativeLayout holding a square
 * thumbnail at the left, with a title block vertically centred to its right. The second child is
 * an AdLinkView that is created hidden and attached later. The constructor assembles the content
 * box and the gradient; a(int) then picks horizontal or vertical orientation and attaches the link
 * view with a gap; a() makes that view visible; setInfo fills the title, loads the link view and
 * fetches the thumbnail. Every public entry logs its call, does nothing when DexBridge reports the
 * SDK disabled, and otherwise times the real body with StartTimeStats; when disabled, the
 * constructor leaves the layout empty and onMeasure reports zero size.
 */
package com.facebook.ads.internal.view.cyoa;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.q;
import com.facebook.ads.internal.view.component.AdLinkView;
import com.facebook.ads.internal.view.component.j;
import com.facebook.ads.internal.view.i.b.aa;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class a extends LinearLayout {

    /**
     * Pixel gap between thumbnail and title, set once by the static initializer; it stays 0 if the
     * SDK was disabled when the class loaded.
     */
    private static int thumbnailMargin = 0;
    /**
     * Pixel gap placed before the link view by a(int), on its left in a horizontal row or above it
     * in a vertical column; it also stays 0 unless the static initializer ran its body.
     */
    private static int ctaGap = 0;

    private ImageView d;
    private j titleBlock;
    private AdLinkView f;
    /**
     * Side length in pixels of both the thumbnail box and the image requested in setInfo.
     */
    private int thumbSize;
    private RelativeLayout e;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;-><clinit>()V");
            safedk_a_clinit_13ddc01bd6fd65d1564c3873f30ac898();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><clinit>()V");
        }
    }

    /**
     * logConstructorCall() is evaluated as an argument before the private constructor runs, so the
     * log line is written before super(context); stopMeasure then closes the timing that the
     * private constructor started.
     */
    public a(Context context, int thumbSize, h adConfig, com.facebook.ads.internal.s.c eventBus,
             com.facebook.ads.internal.view.a_2.a viewListener,
             boolean showOpenLinkArrow, boolean useBackgroundColor, com.facebook.ads.internal.x.a adSettings,
             w adDetail) {
        this(context, thumbSize, adConfig, eventBus, viewListener, showOpenLinkArrow, useBackgroundColor,
                adSettings, adDetail, logConstructorCall());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V");
    }

    // Logs the constructor call before delegating to the measured constructor
    private static StartTimeStats logConstructorCall() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * The stats argument exists only so the logging call can run as a constructor argument; its
     * value is not read here.
     */
    private a(Context context, int thumbSize, h adConfig, com.facebook.ads.internal.s.c eventBus,
              com.facebook.ads.internal.view.a_2.a viewListener,
              boolean showOpenLinkArrow, boolean useBackgroundColor, com.facebook.ads.internal.x.a adSettings,
              w adDetail, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V");
        // The view stays empty when the SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/g/a;-><init>(Landroid/content/Context;ILcom/facebook/ads/internal/adapters/b/h;Lcom/facebook/ads/internal/s/c;Lcom/facebook/ads/internal/view/a$a;ZZLcom/facebook/ads/internal/x/a;Lcom/facebook/ads/internal/w/b/w;)V")) {
            return;
        }

        this.thumbSize = thumbSize;
        d = new com.facebook.ads.internal.view.component.f(context);
        x.a(d, 0);
        x.a(d);

        // The thumbnail box is thumbSize square, centred vertically against the parent's left
        // edge, with thumbnailMargin on its right; for example thumbSize 120 and a margin of 24
        // leave a 144 px strip before the title.
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        imageParams.setMargins(0, 0, thumbnailMargin, 0);

        // With a background colour requested the thumbnail is hidden, but it is still added to the
        // RelativeLayout and the title's RIGHT_OF rule still refers to it.
        if (useBackgroundColor) {
            d.setVisibility(GONE);
        }

        titleBlock = new j(context, adConfig, true, showOpenLinkArrow, true);
        titleBlock.setAlignment(Gravity.START);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.RIGHT_OF, d.getId());
        textParams.addRule(RelativeLayout.CENTER_VERTICAL);

        f = new AdLinkView(context, true, false, aa.e.a(), adConfig, eventBus, viewListener,
                adSettings, adDetail);
        // Hidden and not yet attached: only a(int) adds it to this layout, and only a() makes it
        // visible.
        f.setVisibility(GONE);

        e = new RelativeLayout(context);
        x.a((View) e);
        if (d != null) {
            e.addView(d, imageParams);
        }

        if (titleBlock != null) {
            e.addView(titleBlock, textParams);
        }

        // The content box wraps its content here; a(int) later replaces these params with weighted
        // ones.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        if (e != null) {
            addView(e, layoutParams);
        }

        // The background fades from fully transparent at the top to opaque dark grey at the
        // bottom, with square corners.
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{0, 0xFF111111});
        gradientDrawable.setCornerRadius(0f);
        x.a(this, gradientDrawable);
    }

    static void safedk_a_clinit_13ddc01bd6fd65d1564c3873f30ac898() {
        // Both gaps scale with x.b; for example a value of 2.0 gives thumbnailMargin 24 and ctaGap
        // 32, and the int cast drops any fraction.
        thumbnailMargin = (int) (12 * x.b);
        ctaGap = (int) (16 * x.b);
    }

    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->a()V");
        safedk_a_a_9d9427dd3056ef4c8492c4593734c65f();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a()V");
    }

    /**
     * This is the only place the link view is placed in the layout, so a() alone shows nothing
     * until this has run.
     */
    public void a(int orientation) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->a(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/g/a;->a(I)V");
        safedk_a_a_c2ac9993e50d013c3010cadccc772ec7(orientation);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->a(I)V");
    }

    public void safedk_a_a_9d9427dd3056ef4c8492c4593734c65f() {
        // Only changes visibility; the view appears on screen only once a(int) has added it.
        f.setVisibility(VISIBLE);
    }

    public void safedk_a_a_c2ac9993e50d013c3010cadccc772ec7(int orientation) {
        x.b(f);

        // Any value other than ORIENTATION_PORTRAIT counts as horizontal, including
        // ORIENTATION_LANDSCAPE and ORIENTATION_UNDEFINED.
        boolean isHorizontalLayout = orientation != Configuration.ORIENTATION_PORTRAIT;

        setOrientation(isHorizontalLayout ? HORIZONTAL : VERTICAL);

        LayoutParams contentParams;
        // In a horizontal row the content box gets width 0 and weight 1, so it takes whatever
        // width the wrapped link view leaves; in a vertical column it spans the full width.
        if (isHorizontalLayout) {
            contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        } else {
            contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // In the vertical case the weight applies to height instead, letting the content box
        // absorb spare vertical space.
        contentParams.weight = 1f;
        LayoutParams webViewParams;

        if (isHorizontalLayout) {
            webViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        // Horizontal puts ctaGap to the left of the link view and vertical puts it above; with
        // ctaGap 32 the margins are (32,0,0,0) or (0,32,0,0).
        webViewParams.setMargins(isHorizontalLayout ? ctaGap : 0, isHorizontalLayout ? 0 : ctaGap, 0, 0);
        // In a horizontal row this keeps the link view aligned to the bottom of the row.
        webViewParams.gravity = Gravity.BOTTOM;
        // Replaces the wrap-content params the content box received in the constructor.
        e.setLayoutParams(contentParams);

        if (f != null) {
            addView(f, webViewParams);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When disabled the view claims no space at all.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Fills the title, the extra view and the thumbnail from the bundle. The image is requested at
     * thumbSize x thumbSize to match the thumbnail box.
     */
    public void safedk_a_setInfo_5a8eab701813dae78e7107768a9d4c6c(q adDataBundle) {
        // The title block receives the two strings from the bundle's g() part, with no third value
        // and both flags false.
        titleBlock.a(adDataBundle.g().a(), adDataBundle.g().b(), null, false, false);
        // A new empty map is passed on every call.
        f.loadAd(adDataBundle.h(), adDataBundle.a(), new HashMap<String, String>());
        // A new loader bound to d is created on each call, and its source is the bundle's f().b()
        // value.
        new com.facebook.ads.internal.view.c.d(d).a(thumbSize, thumbSize).a(adDataBundle.f().b());
    }

    public void setInfo(q adDataBundle) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/g/a;->setInfo(Lcom/facebook/ads/internal/adapters/b/q;)V");
        // When disabled nothing is filled, and the view keeps whatever state the constructor left.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/g/a;->setInfo(Lcom/facebook/ads/internal/adapters/b/q;)V");
        safedk_a_setInfo_5a8eab701813dae78e7107768a9d4c6c(adDataBundle);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/g/a;->setInfo(Lcom/facebook/ads/internal/adapters/b/q;)V");
    }
}
