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
    private static int a = 0;
    private static int b = 0;
    private static int c_3 = 0;
    private static int d = 0;

    static {
        // With the SDK disabled the padding and icon sizes stay 0.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
            a = (int) (16f * x.b);
            // 12dp of padding vertically and 16dp horizontally form the pill shape; c_3 is the gap
            // between icon and text.
            b = (int) (12f * x.b);
            c_3 = (int) (12f * x.b);
            d = (int) (16f * x.b);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;-><clinit>()V");
        }
    }

    private ImageView f;
    private TextView g;
    /**
     * e holds the selected state and drives every colour in b().
     */
    private boolean e = false;

    public f(Context context) {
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

        // The constructor returns early when measuring is not started, leaving f and g null; later
        // calls then depend on the SDK check in each method.
        setOrientation(HORIZONTAL);
        setPadding(a, b, a, b);
        f = new ImageView(getContext());
        final LayoutParams iconParams = new LayoutParams(d, d);
        iconParams.gravity = Gravity.CENTER;
        g = new TextView(getContext());
        final LayoutParams titleParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        if (f != null) {
            addView(f, iconParams);
        }
        if (g != null) {
            addView(g, titleParams);
        }
        b();
    }

    /**
     * Rebuilds the whole background each time, in blue when selected and grey otherwise, with text
     * and icon tinted to match.
     */
    private void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->b()V");
        final GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(e ? 0xff3578e5 : 0xffebedf0);
        // The radius is 50 raw pixels, not scaled by density.
        background.setCornerRadius(50);
        x.a(this, background);
        x.a(g, false, 14);
        int textColor = e ? Color.WHITE : 0xff606770;
        g.setTextColor(textColor);
        f.setColorFilter(textColor);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->b()V");
    }

    /**
     * Flips the selected state and redraws.
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->a()V");
        setSelected(!e);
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
     * A null style hides the icon and removes the text inset, so the text stays centred without a
     * gap.
     */
    public void a(String s, @Nullable com.facebook.ads.internal.w.c.b style) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;Lcom/facebook/ads/internal/w/c/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;Lcom/facebook/ads/internal/w/c/b;)V");
        g.setText(s);
        int visibility;
        if (style != null) {
            f.setImageBitmap(com.facebook.ads.internal.w.c.c.a(style));
            visibility = View.VISIBLE;
            f.setVisibility(visibility);
            g.setPadding(c_3, 0, 0, 0);
        } else {
            f.setVisibility(View.GONE);
            g.setPadding(0, 0, 0, 0);
        }

        // Redrawing here also applies the 14sp text style after the text changes.
        b();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->a(Ljava/lang/String;Lcom/facebook/ads/internal/w/c/b;)V");
    }

    @Override
    public void setSelected(final boolean selected) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/f;->setSelected(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setSelected(selected);
        } else {
            final StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/f;->setSelected(Z)V");
            this.e = selected;
            b();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/f;->setSelected(Z)V");
        }
    }
}
