/*
 * Draws a horizontal pill of a small icon and a text label, coloured by a selected flag: a blue
 * background with white text and icon when selected, light grey with grey text and icon otherwise.
 * The constructor creates both children and paints the unselected look. a(String, b) sets the
 * label and icon, while setSelected and the toggling a() change the flag, and each of these ends
 * in b(), which rebuilds the background and tints. Sizes come from the static block as constants
 * times x.b, and most methods gate their work on a DexBridge SDK check.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class f extends LinearLayout {
    private static int horizontalPadding = 0;
    private static int verticalPadding = 0;
    private static int iconGap = 0;
    private static int iconSize = 0;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
        // If the check fails at class load, all four sizes stay 0: no padding, no gap before the
        // text and a 0 by 0 icon.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
            horizontalPadding = (int) (16f * x.b);
            // 12dp of padding vertically and 16dp horizontally form the pill shape; iconGap is the gap
            // between icon and text.
            verticalPadding = (int) (12f * x.b);
            iconGap = (int) (12f * x.b);
            iconSize = (int) (16f * x.b);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
        }
    }

    private ImageView iconView;
    private TextView textView;
    /**
     * The selected state drives every colour in b().
     */
    private boolean selected = false;

    public f(Context context) {
        // The private constructor starts timing via DexBridge.startMeasureIfSDKEnabled, and this
        // stopMeasure ends it once construction is done.
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;)V");
    }

    private f(Context context, StartTimeStats instance) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/f;-><init>(Landroid/content/Context;)V")) {
            return;
        }

        // The constructor returns early when measuring is not started, leaving iconView and textView null; later
        // calls then depend on the SDK check in each method.
        setOrientation(HORIZONTAL);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        iconView = new ImageView(getContext());
        final LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        iconParams.gravity = Gravity.CENTER;
        textView = new TextView(getContext());
        final LayoutParams titleParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The icon goes first, then the text, so the label sits to the right of the icon.
        if (iconView != null) {
            addView(iconView, iconParams);
        }
        if (textView != null) {
            addView(textView, titleParams);
        }
        // Must come after both children exist, since b() dereferences textView and iconView;
        // selected starts false, so this paints the unselected colours.
        b();
    }

    private void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->b()V");
        // A new drawable is built on each call, so every repaint replaces the whole background.
        final GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(selected ? 0xff3578e5 : 0xffebedf0);
        // The radius of 50 is in pixels and, unlike the paddings, is not multiplied by x.b.
        background.setCornerRadius(50);
        x.a(this, background);
        x.a(textView, false, 14);
        // Text and icon share one colour: white on the blue selected background, grey on the light
        // unselected one.
        int textColor = selected ? Color.WHITE : 0xff606770;
        textView.setTextColor(textColor);
        iconView.setColorFilter(textColor);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->b()V");
    }

    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->a()V");
        // Goes through the overridden setSelected, so the flag flips and the pill repaints; two
        // calls restore the original look.
        setSelected(!selected);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a()V");
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * A null icon hides the icon view and removes the text inset, so the text stays centred without a
     * gap.
     */
    public void a(String text, @Nullable com.facebook.ads.internal.w.c.b icon) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;Lcom/facebook/ads/internal/w/c/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;Lcom/facebook/ads/internal/w/c/b;)V");
        textView.setText(text);
        int visibility;
        if (icon != null) {
            iconView.setImageBitmap(com.facebook.ads.internal.w.c.c.a(icon));
            visibility = View.VISIBLE;
            iconView.setVisibility(visibility);
            // The gap is the text view's left padding, not a margin, so it counts inside the text
            // view's width; with x.b = 1 the text starts 12 units right of the icon.
            textView.setPadding(iconGap, 0, 0, 0);
        } else {
            iconView.setVisibility(View.GONE);
            textView.setPadding(0, 0, 0, 0);
        }

        b();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;Lcom/facebook/ads/internal/w/c/b;)V");
    }

    @Override
    public void setSelected(final boolean selected) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->setSelected(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the check false, only View's own selected state changes; the field and the
            // colours stay as they were.
            super.setSelected(selected);
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->setSelected(Z)V");
            // This path does not call super.setSelected, so View's own selected state and
            // isSelected() stay unchanged; only the field drives the colours.
            this.selected = selected;
            b();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->setSelected(Z)V");
        }
    }
}
