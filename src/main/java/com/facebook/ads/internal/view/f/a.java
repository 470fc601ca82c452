/*
 * Builds a full-size dark panel that stacks, centered, an image view, the text block g and a
 * rounded pill h that holds an icon and a label taken from the ad data. Pixel sizes live in static
 * fields that are set once in the static initializer, and every instance reads them while building
 * its children. Building, the entry animation and measuring all depend on DexBridge reporting the
 * SDK as enabled. When it is not, the constructor leaves the view empty and onMeasure reports zero
 * size. Each child enters by sliding up and growing from three-quarter scale, and later children
 * start lower.
 */
package com.facebook.ads.internal.view.f;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.n;
import com.facebook.ads.internal.adapters.b.o;
import com.facebook.ads.internal.view.c.d;
import com.facebook.ads.internal.view.c.e;
import com.facebook.ads.internal.view.component.f;
import com.facebook.ads.internal.view.component.j;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class a extends RelativeLayout {

    /**
     * Side length in pixels of the top image. It stays zero until the static initializer has run
     * its body.
     */
    public static int a = 0;
    private static int b = 0;
    private static int c = 0;
    private static RelativeLayout.LayoutParams d = null;

    static {
        // When the SDK is reported disabled, the sizing body is skipped, so a, b and c stay zero
        // and d stays null for the life of the class.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
            safedk_a_clinit_59e3739f6388d549d55f9e66da4692eb();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><clinit>()V");
        }
    }

    private o e;
    private f imageView;
    private j g;
    private LinearLayout h;

    public a(Context context, o adData) {
        this(context, adData, StartTimeStats.getInstance());
    }

    /**
     * The public constructor passes the shared StartTimeStats instance, so one object both starts
     * and stops the measurement here.
     */
    private a(Context context, o adData, StartTimeStats instance) {
        super(context);
        // Logged once for the public constructor and once for this one.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;)V");
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;)V");
        // If measurement does not start, the constructor returns here. The view then has no
        // children, and e, imageView, g and h stay null.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;)V") == false) {
            instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;)V");
            return;
        }

        this.e = adData;

        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);

        this.imageView = new f(this.getContext());
        x.a(this.imageView, Color.TRANSPARENT);
        this.imageView.setRadius(50);
        new d(imageView).a().a(adData.b().b());

        // Despite its name, these params fix the image at a by a pixels rather than wrapping its
        // content.
        LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(a, a);

        this.g = new j(this.getContext(), adData.e().getColors(), true, false, true);
        this.g.a(adData.c().a(), adData.c().b(), null, false, true);
        this.g.getDescriptionTextView().setAlpha(0.8F);
        this.g.setAlignment(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With x.b at 2.0, c is 32, which gives 32 px above the text block and 16 px below it.
        layoutParams2.setMargins(0, c, 0, c / 2);

        this.h = new LinearLayout(getContext());
        this.h.setGravity(Gravity.CENTER);
        this.h.setPadding(c, c / 2, c, c / 2);
        LinearLayout.LayoutParams layoutParamsCta = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParamsCta.setMargins(0, c / 2, 0, 0);

        n adInfo = adData.f().j();

        TextView callToAction = new TextView(getContext());
        callToAction.setTextColor(Color.WHITE);
        x.a(callToAction, false, 16);
        callToAction.setText(adInfo.d());
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ImageView icon = new ImageView(getContext());

        // a_2 reaches the icon only through a WeakReference, so this chain holds no strong
        // reference to the icon.
        new d(icon).a().a(new a_2(icon)).a(adInfo.b());

        // The icon is square, b by b pixels, with a c/2 gap between it and the label.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(b, b);
        iconParams.setMargins(0, 0, c / 2, 0);

        this.h.addView(icon, iconParams);
        this.h.addView(callToAction, textParams);

        // A translucent white fill (alpha 0x1B) with a corner radius of 100 px forms the rounded
        // backdrop behind the icon and label.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(100);
        gradientDrawable.setColor(0x1BFFFFFF);
        x.a(this.h, gradientDrawable);

        layout.addView(this.imageView, wrapParams);
        layout.addView(this.g, layoutParams2);
        layout.addView(this.h, layoutParamsCta);
        x.a((View) this, 0xFF23272F);

        // d is MATCH_PARENT both ways, so the column fills this view and its CENTER gravity
        // centers the three children.
        this.addView(layout, d);
        // Offsets rise by 20 px per child. All three run for the same 200 ms, so the
        // lower-starting children move faster and the column closes up as it lands.
        this.a(this.imageView, 150);
        this.a(this.g, 170);
        this.a(this.h, 190);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/o;)V");
    }

    /**
     * Plays the entry animation only when the SDK is enabled. Otherwise the child keeps its
     * laid-out position and full scale.
     */
    private void a(View view, int offset) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/f/a;->a(Landroid/view/View;I)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads") == false) return;
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/f/a;->a(Landroid/view/View;I)V");
        safedk_a_a_06deb03c0a902d3f769835c8815fff79(view, offset);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/f/a;->a(Landroid/view/View;I)V");
    }

    /**
     * Starts the child offset pixels below its laid-out spot at 75% scale, then animates by
     * -offset so translation ends at 0 and scale at 1. The animator starts by itself on the next
     * frame without a start() call. For example, offset 150 moves from 150 to 0 px, slowing near
     * the end.
     */
    private void safedk_a_a_06deb03c0a902d3f769835c8815fff79(View view, int offset) {
        view.setTranslationY(offset);
        view.setScaleY(0.75f);
        view.setScaleX(0.75f);
        view.animate().
                translationYBy(-offset).
                scaleX(1f).
                scaleY(1f).
                setDuration(200).
                setInterpolator(new DecelerateInterpolator(2f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled, the view reports 0 by 0 and skips super, so its children are
        // never measured.
        if (DexBridge.isSDKEnabled("com.facebook.ads") == false) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    static void safedk_a_clinit_59e3739f6388d549d55f9e66da4692eb() {
        // Each size is a count of units times x.b, truncated to int. With x.b at 2.5, b and c are
        // 40 and a is 180.
        b = (int) (16 * x.b);
        c = (int) (16 * x.b);
        a = (int) (72 * x.b);
        d = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Keeps only a weak reference to the icon and hides the icon when a(false) is called.
     */
    private static class a_2 implements e {
        final WeakReference<ImageView> a;

        private a_2(ImageView img) {
            a = new WeakReference<>(img);
        }

        @Override
        public void a(boolean visible) {
            // A true argument, or an icon already collected, leaves the icon as it is. Otherwise
            // GONE removes the icon and its right margin from layout, so the label has no leading
            // gap.
            if (visible || a.get() == null) return;
            a.get().setVisibility(GONE);
        }
    }
}
