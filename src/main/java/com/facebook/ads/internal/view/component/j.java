/*
 * Builds a vertical LinearLayout of three TextViews (a title, a subtitle that starts hidden, and a
 * description), styled from an h config and from pixel spacings that the static initializer
 * derives once from the system display density. The boolean constructor picks font sizes and the
 * description margin and chains into the int constructor, which creates the views and adds them in
 * the order title, subtitle, description. After construction, a(String, ...) fills the text and
 * caps line counts, a(boolean, int) shows or hides the subtitle, and the gravity setters align the
 * text. Each public method logs, then returns early (or returns a placeholder view) when DexBridge
 * reports the com.facebook.ads SDK disabled. Otherwise it runs the real work in a matching safedk_
 * method between StartTimeStats start and stop calls.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Vertical stack of a title, an optional subtitle and a description.
 */

public class j extends LinearLayout {
    /**
     * System display density, read once in the static initializer and shared by every instance.
     */
    private static float density = 0;
    /**
     * Extra line spacing in pixels, 6dp; at density 2.0 it is 12px, added to both title and
     * description.
     */
    private static int b = 0;
    /**
     * Full description top margin in pixels, 8dp; at density 2.0 it is 16px, and the
     * reduced-margin path uses half of it.
     */
    private static int c = 0;

    // title, subtitle and description
    private TextView d;
    /**
     * Subtitle view; it gets no size from x.a and no ellipsizing, only a color.
     */
    private TextView f;
    private TextView e;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;-><clinit>()V");
        // These are filled only when the SDK is enabled. Otherwise density, b and c stay
        // 0, which gives zero extra line spacing and a zero description margin.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
            ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;-><clinit>()V");

            safedk_j_clinit_28b0d29e8226cf89d038741fcc6d8d01();

            ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;-><clinit>()V");
        }
    }

    /**
     * Delegates to the private constructor, then stops the timing that the private constructor
     * began through startMeasureIfSDKEnabled.
     */
    public j(Context context,
             h config,
             boolean condensed,
             int titleSize,
             int descriptionSize,
             int descMargin) {
        this(context, config, condensed, titleSize, descriptionSize, descMargin, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZIII)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZIII)V");
    }

    private j(Context context,
              h config,
              boolean condensed,
              int titleSize,
              int descriptionSize,
              int descMargin,
              StartTimeStats ___safedk_injected_start_time_stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZIII)V");
        // When the SDK is disabled, the constructor stops here with d, f and e unset and no
        // children added. The public methods check DexBridge.isSDKEnabled before touching them,
        // and onMeasure then reports 0x0.
        if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZIII)V")) return;

        setOrientation(LinearLayout.VERTICAL);

        d = new TextView(context);
        // The title goes through x.a with true and the title size; the description below goes
        // through it with false.
        x.a(d, true, titleSize);
        // The color comes from config, selected by the constructor's condensed argument, which on
        // the boolean constructor path is largeFormat.
        d.setTextColor(config.c(condensed));
        // END ellipsizing only shows once setMaxLines in the text method caps the line count.
        d.setEllipsize(TextUtils.TruncateAt.END);
        d.setLineSpacing(b, 1f);

        f = new TextView(context);
        f.setTextColor(config.a(condensed));

        e = new TextView(context);
        x.a(e, false, descriptionSize);
        e.setTextColor(config.b(condensed));
        e.setEllipsize(TextUtils.TruncateAt.END);
        e.setLineSpacing(b, 1f);

        final LinearLayout.LayoutParams titleLayoutParams =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (d != null) {
            addView(d, titleLayoutParams);
        }
        final LinearLayout.LayoutParams subTitleLayoutParams =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (f != null) {
            addView(f, subTitleLayoutParams);
        }

        // The subtitle stays hidden until a(true, gravity) is called.
        f.setVisibility(GONE);

        final LinearLayout.LayoutParams descriptionLayoutParams =new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin separates the description from the views above it. With c = 16, the
        // margin is 16px normally or 8px when reduced.
        descriptionLayoutParams.setMargins(0, descMargin, 0, 0);
        if (e != null) {
            addView(e, descriptionLayoutParams);
        }

    }

    static void safedk_j_clinit_28b0d29e8226cf89d038741fcc6d8d01() {
        // Resources.getSystem() gives the system-wide metrics, not those of the Context passed to
        // the constructors.
        density = Resources.getSystem().getDisplayMetrics().density;
        // The int casts truncate; at density 1.5, b = 9 and c = 12.
        b = (int) (6 * density);
        c = (int) (8 * density);
    }

    public j(Context context, h config, boolean largeFormat, boolean condensed, boolean reducedMargin) {
        // The startMeasureIfSDKEnabled result is evaluated as an argument, so timing begins before
        // any constructor body runs, and it is stopped below once the chain returns.
        this(context, config, largeFormat, condensed, reducedMargin,
                DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZZZ)V"));
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZZZ)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZZZ)V");
    }

    // falls back to the compact sizes and the reduced margin when the SDK is disabled
    private j(Context context, h config, boolean largeFormat, boolean condensed, boolean reducedMargin,
              boolean sdkEnabled) {
        // Sizes go into the int constructor as titleSize and descriptionSize. Condensed (or a
        // disabled SDK) gives 18 and 14, otherwise 22 and 16. The margin uses integer division, so
        // c = 21 yields 10. largeFormat is forwarded as the color-selection flag.
        this(context, config, largeFormat,
                !sdkEnabled || condensed ? 18 : 22,
                !sdkEnabled || condensed ? 14 : 16,
                !sdkEnabled || reducedMargin ? c / 2 : c);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/adapters/b/h;ZZZ)V");
    }

    /**
     * Guarded, timed entry point; the text and line limits are applied in the safedk_ method
     * below.
     */
    public void a(String title, String description, @Nullable String subtitle, boolean reducedSpace, boolean expandedMedia) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
        
        safedk_j_a_07035786be1fe62275e7a626c8557743(title, description, subtitle, reducedSpace, expandedMedia);
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->a(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;ZZ)V");
        return;
    }

    public void safedk_j_a_07035786be1fe62275e7a626c8557743(String title, String description, String subtitle, boolean reducedSpace, boolean expandedMedia) {
        // TextUtils.isEmpty treats both null and "" as absent.
        boolean titleAdded = !TextUtils.isEmpty(title);
        boolean descriptionAdded = !TextUtils.isEmpty(description);

        // With no title, the description is shown in the title view, so a lone description gets
        // the title's styling.
        d.setText(titleAdded ? title : description);
        // A null subtitle leaves any earlier subtitle text in place, while an empty string
        // replaces it.
        if (subtitle != null) {
            f.setText(subtitle);
        }

        // The description view is emptied rather than hidden, so it stays laid out with its top
        // margin.
        e.setText(titleAdded ? description : "");

        // With both texts present, reducedSpace gives 1 and 1 lines. Otherwise the title gets 2
        // lines and the description gets 3 with expandedMedia, else 2.
        if (titleAdded && descriptionAdded) {
            d.setMaxLines(reducedSpace ? 1 : 2);
            e.setMaxLines(reducedSpace ? 1 : expandedMedia ? 3 : 2);
        } else {
            // A single text in the title view gets 2 lines when reducedSpace, else 4 with
            // expandedMedia or 3 without; the description's earlier max-lines setting is left
            // unchanged.
            d.setMaxLines(reducedSpace ? 2 : expandedMedia? 4 : 3);
        }
    }

    /**
     * Guarded, timed entry point for showing or hiding the subtitle.
     */
    public void a(boolean displaySubtitle, int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->a(ZI)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->a(ZI)V");
        
        safedk_j_a_22178693782f70200dcd9e484ae6cd71(displaySubtitle, gravity);
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->a(ZI)V");
        return;
    }

    /**
     * Gravity is applied only when the subtitle is shown; GONE removes it from layout so it takes
     * no height.
     */
    public void safedk_j_a_22178693782f70200dcd9e484ae6cd71(boolean displaySubtitle, int gravity) {
        if (displaySubtitle) {
            f.setGravity(gravity);
            f.setVisibility(VISIBLE);
        } else {
            f.setVisibility(GONE);
        }
    }

    /**
     * When the SDK is disabled, a new detached TextView on the application context is returned, so
     * callers get a non-null view whose changes never reach this layout.
     */
    public TextView getDescriptionTextView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->getDescriptionTextView()Landroid/widget/TextView;");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new TextView(SafeDK.getInstance().getApplicationContext());

        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->getDescriptionTextView()Landroid/widget/TextView;");
        
        TextView returnableResult = safedk_j_getDescriptionTextView_231748f351fb688fb217e86c36244e88();
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->getDescriptionTextView()Landroid/widget/TextView;");
        return returnableResult;
    }

    public TextView safedk_j_getDescriptionTextView_231748f351fb688fb217e86c36244e88() {
        return e;
    }

    /**
     * Same pattern as getDescriptionTextView, but the title view is returned when enabled.
     */
    public TextView getTitleTextView() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->getTitleTextView()Landroid/widget/TextView;");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return new TextView(SafeDK.getInstance().getApplicationContext());

        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->getTitleTextView()Landroid/widget/TextView;");
        
        TextView returnableResult = safedk_j_getTitleTextView_2e960712836c126cd1b739fadb18c872();
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->getTitleTextView()Landroid/widget/TextView;");
        return returnableResult;
    }

    public TextView safedk_j_getTitleTextView_2e960712836c126cd1b739fadb18c872() {
        return d;
    }

    /**
     * A disabled SDK makes the whole stack measure 0x0, so it takes no space in its parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            setMeasuredDimension(0,0);
        else
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets gravity on the title and description only; the subtitle's gravity is set through
     * a(boolean, int).
     */
    public void setAlignment(int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->setAlignment(I)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->setAlignment(I)V");
        
        safedk_j_setAlignment_b9d1de706fecdfaa393b36db96b905e1(gravity);
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->setAlignment(I)V");
        return;
    }

    public void safedk_j_setAlignment_b9d1de706fecdfaa393b36db96b905e1(int gravity) {
        d.setGravity(gravity);
        e.setGravity(gravity);
    }

    /**
     * Guarded, timed entry point that aligns only the description text.
     */
    public void setDescriptionGravity(int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->setDescriptionGravity(I)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->setDescriptionGravity(I)V");
        
        safedk_j_setDescriptionGravity_114bdbf8a70c7e0c1b111f5135777603(gravity);
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->setDescriptionGravity(I)V");
        return;
    }

    public void safedk_j_setDescriptionGravity_114bdbf8a70c7e0c1b111f5135777603(int gravity) {
        e.setGravity(gravity);
    }

    /**
     * Guarded, timed entry point that aligns only the title text.
     */
    public void setTitleGravity(int gravity) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/j;->setTitleGravity(I)V");
        if(!DexBridge.isSDKEnabled("com.facebook.ads"))
            return;
        StartTimeStats ___safedk_injected_start_time_stats = StartTimeStats.getInstance();
        ___safedk_injected_start_time_stats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/j;->setTitleGravity(I)V");
        
        safedk_j_setTitleGravity_0b2144b4e32707da5eaa4ea2295dc181(gravity);
        
        ___safedk_injected_start_time_stats.stopMeasure("Lcom/facebook/ads/internal/view/component/j;->setTitleGravity(I)V");
        return;
    }

    public void safedk_j_setTitleGravity_0b2144b4e32707da5eaa4ea2295dc181(int gravity) {
        d.setGravity(gravity);
    }
}
