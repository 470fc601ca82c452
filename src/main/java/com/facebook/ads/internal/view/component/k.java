/*
 * Builds a vertical ad header: a title line above a horizontal detail row. The row holds an
 * optional subtitle with icon, an optional description with icon, an optional footer, a dot
 * separator after each of these, and a container with two tappable icons. The constructor creates
 * every child once. The public methods a, b, c and d fill in the text, and a(boolean) switches
 * which groups are shown. Each public entry point checks DexBridge.isSDKEnabled, times the call
 * with StartTimeStats and forwards to a safedk_ method that does the work. Taps on the icon
 * container call the click listener with the stored title and the reporting-flow listener.
 * onLayout narrows the description and footer when the detail row is wider than the view.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Child views are created only in the constructor and are never replaced. Later calls change only
 * their text, colour, visibility and maximum width.
 */
public class k extends LinearLayout {

    /**
     * Set only from the constructor argument and read only by the click handler through getTitle.
     * The visible title text comes separately from a(String, boolean, int, int), so the two can
     * differ.
     */
    private String title;

    /**
     * Read once in the constructor to choose the description icon bitmap. It must be non-null
     * there, because equals is called on it.
     */
    private com.facebook.ads.internal.adapters.b.e.a adType;
    /**
     * Must be non-null for taps to work, since the click handler calls a on the value returned by
     * getClickListener without a check.
     */
    private com.facebook.ads.internal.view.a_2.a clickListener;

    /**
     * These five sizes are static, so every instance shares them, and they start at 0. They are
     * filled in only when the static initializer's SDK check passes. Otherwise icons are 0 by 0
     * and all margins and touch extras are 0.
     */
    private static int iconSize = 0;

    private static int gap = 0;

    private static int iconGap = 0;

    private static int touchExtraWidth = 0;

    private static int touchExtraHeight = 0;
    /**
     * Read when a tap happens, not at construction, so setting it after the view is built still
     * affects the taps that follow.
     */
    @Nullable
    private com.facebook.ads.internal.view.a.b reportingFlowListener;
    /**
     * The horizontal second row. onLayout measures it at its natural width to decide whether the
     * description and footer must be narrowed.
     */
    private LinearLayout detailRow;
    private ImageView subtitleIcon;

    /**
     * Each text group has a trailing dot. The group setters and a(boolean) keep each dot's
     * visibility matched to its group's visibility.
     */
    private TextView subtitleView;
    private TextView subtitleDot;

    private ImageView descriptionIcon;

    private TextView descriptionView;

    private TextView descriptionDot;

    private TextView footerView;

    private TextView footerDot;

    /**
     * Holds the two icon views and carries the click listener. It is the last child of detailRow,
     * so it comes after the footer dot.
     */
    private LinearLayout iconContainer;
    private TextView titleView;

    /**
     * Delegates to the private constructor, then logs and calls stopMeasure under the same key
     * that the private constructor passed to startMeasureIfSDKEnabled.
     */
    public k(Context context,
             String adTitle,
             com.facebook.ads.internal.adapters.b.e.a adType,
             com.facebook.ads.internal.view.a_2.a clickListener) {
        this(
                context,
                adTitle,
                adType,
                clickListener,
                StartTimeStats.getInstance()
        );
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/adapters/b/e$a;Lcom/facebook/ads/internal/view/a$a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/component/k;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/adapters/b/e$a;Lcom/facebook/ads/internal/view/a$a;)V");
    }

    /**
     * Builds the whole child tree. Children are added in display order, so the order of the
     * addView calls below sets the order on screen.
     */
    private k(Context context,
              String adTitle,
              com.facebook.ads.internal.adapters.b.e.a adType,
              com.facebook.ads.internal.view.a_2.a clickListener, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/adapters/b/e$a;Lcom/facebook/ads/internal/view/a$a;)V");

        // When startMeasureIfSDKEnabled returns false, the constructor stops here. The view stays
        // an empty vertical-less LinearLayout whose child fields are all null.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/component/k;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/adapters/b/e$a;Lcom/facebook/ads/internal/view/a$a;)V")) {
            return;
        }


        // Vertical, so the title line is drawn above the detail row that is added after it.
        setOrientation(VERTICAL);

        this.title = adTitle;
        this.adType = adType;
        this.clickListener = clickListener;

        // title row
        titleView = new TextView(getContext());
        LinearLayout.LayoutParams headlineLp = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        headlineLp.topMargin = gap;
        titleView.setLayoutParams(headlineLp);
        if (titleView != null) {
            addView(titleView);
        }

        // second row
        detailRow = new LinearLayout(context);
        // CENTER_VERTICAL lines up the icons, text views and dots, which have different heights,
        // on one horizontal axis.
        detailRow.setOrientation(HORIZONTAL);
        detailRow.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams firstRowLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // The row sits half the standard gap below the title. For example, gap = 16 gives 8.
        firstRowLp.topMargin = gap / 2;
        if (detailRow != null) {
            addView(detailRow, firstRowLp);
        }

        // 1. icon and subtitle
        subtitleView = new TextView(getContext());
        LinearLayout.LayoutParams subtitleLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Half a gap separates the subtitle text from its icon, which is added to the row just
        // before it.
        subtitleLp.leftMargin = gap / 2;
        subtitleView.setLayoutParams(subtitleLp);

        subtitleIcon = new ImageView(getContext());
        subtitleIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // setColorFilter with a colour tints the image with white, so each icon in this view is
        // drawn white whatever the bitmap's own colours are.
        subtitleIcon.setColorFilter(android.graphics.Color.WHITE);
        subtitleIcon.setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.r));

        LinearLayout.LayoutParams subtitleIconLp = new LinearLayout.LayoutParams(
                iconSize,
                iconSize
        );
        if (subtitleIcon != null) {
            detailRow.addView(subtitleIcon, subtitleIconLp);
        }

        if (subtitleView != null) {
            detailRow.addView(subtitleView);
        }

        // 2. 分割•

        subtitleDot = a();
        if (subtitleDot != null) {
            detailRow.addView(subtitleDot);
        }

        // 3. icon and description
        descriptionView = new TextView(getContext());
        // The description and footer are limited to one line and end in an ellipsis. Because of
        // this, the maximum width that onLayout sets cuts them short instead of wrapping them.
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView.setMaxLines(1);
        LinearLayout.LayoutParams descriptionLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        descriptionLp.leftMargin = gap / 2;
        descriptionView.setLayoutParams(descriptionLp);
        descriptionIcon = new ImageView(getContext());

        descriptionIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        descriptionIcon.setColorFilter(android.graphics.Color.WHITE);

        // The description icon depends on adType. When adType equals e.a.a the b.t bitmap is used,
        // and any other value gets b.s.
        descriptionIcon.setImageBitmap(com.facebook.ads.internal.w.c.c.a(
                adType.equals(com.facebook.ads.internal.adapters.b.e.a.a) ?
                        com.facebook.ads.internal.w.c.b.t :
                        com.facebook.ads.internal.w.c.b.s
        ));

        LinearLayout.LayoutParams descriptionIconLp = new LinearLayout.LayoutParams(
                iconSize,
                iconSize
        );
        if (descriptionIcon != null) {
            detailRow.addView(descriptionIcon, descriptionIconLp);
        }

        if (descriptionView != null) {
            detailRow.addView(descriptionView);
        }
        descriptionDot = a();

        if (descriptionDot != null) {
            detailRow.addView(descriptionDot);
        }

        // 4. footer
        footerView = new TextView(getContext());
        footerView.setEllipsize(TextUtils.TruncateAt.END);
        footerView.setMaxLines(1);
        LinearLayout.LayoutParams footerLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Unlike the subtitle and description, the footer has no left margin and no icon. It
        // follows the description dot, whose right margin supplies the spacing.
        footerView.setLayoutParams(footerLp);
        if (footerView != null) {
            detailRow.addView(footerView);
        }

        // 5. 分割•
        footerDot = a();

        if (footerDot != null) {
            detailRow.addView(footerDot);
        }

        // The two icons share one container, so they can take a single click listener and a single
        // call to x.a below.
        iconContainer = new LinearLayout(getContext());
        iconContainer.setOrientation(HORIZONTAL);
        iconContainer.setGravity(Gravity.CENTER_VERTICAL);
        // MATCH_PARENT height makes the container as tall as the detail row rather than only as
        // tall as the icons.
        LinearLayout.LayoutParams iconRowLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        );

        if (iconContainer != null) {
            detailRow.addView(iconContainer, iconRowLp);
        }
        // The first icon is added with no margin. Only the second icon gets iconGap on its left.
        ImageView adChoiceIconView = new ImageView(getContext());
        adChoiceIconView.setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.i));
        adChoiceIconView.setColorFilter(android.graphics.Color.WHITE);
        LinearLayout.LayoutParams adChoiceIconLp = new LinearLayout.LayoutParams(
                iconSize,
                iconSize
        );
        if (adChoiceIconView != null) {
            iconContainer.addView(adChoiceIconView, adChoiceIconLp);
        }

        ImageView xIconView = new ImageView(getContext());
        xIconView.setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.f));
        xIconView.setColorFilter(android.graphics.Color.WHITE);
        LinearLayout.LayoutParams xIconLp = new LinearLayout.LayoutParams(
                iconSize,
                iconSize
        );
        // iconGap separates the two icons in the container.
        xIconLp.leftMargin = iconGap;
        if (xIconView != null) {
            iconContainer.addView(xIconView, xIconLp);
        }

        // The listener sits on the icon container, so a tap on either icon triggers it.
        iconContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored title, false, and the reporting-flow listener, which is null
                // until setAdReportingFlowListener is called.
                k.getClickListener(k.this).a(k.getTitle(k.this), false, k.getReportingFlowListener(k.this));
            }
        });

        // Hands this view, the icon container and the sizes touchExtraWidth and touchExtraHeight to x.a.
        x.a(this, iconContainer, touchExtraWidth, touchExtraHeight);
    }

    /**
     * Returns a new separator dot on each call. With the SDK disabled it returns a bare TextView
     * built from the application context, with no text, colour or layout params, so that separator
     * shows nothing.
     */
    private TextView a() {
        TextView dot;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->a()Landroid/widget/TextView;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            dot = new TextView(SafeDK.getInstance().getApplicationContext());
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->a()Landroid/widget/TextView;");
            dot = this.safedk_k_a_3c4856e498fdaf46a4b0a68a0bf30a63();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->a()Landroid/widget/TextView;");
        }

        return dot;
    }

    // instrumented accessors used by the click listener
    static String getTitle(k view) {
        // Returns the title to the click handler. While the SDK is enabled it reads the field
        // through safedk_k_a and times the read.
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->a(Lcom/facebook/ads/internal/view/component/k;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // With the SDK disabled, the caller receives DexBridge's empty placeholder instead of
            // title.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->a(Lcom/facebook/ads/internal/view/component/k;)Ljava/lang/String;");
        String title = safedk_k_a_6bd47bd49125c34cd5eb23de1f49b145(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->a(Lcom/facebook/ads/internal/view/component/k;)Ljava/lang/String;");
        return title;
    }

    /**
     * Returns the reporting-flow listener to the click handler. While the SDK is enabled it reads
     * the field through safedk_k_b under a timing measurement.
     */
    static com.facebook.ads.internal.view.a.b getReportingFlowListener(k view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->b(Lcom/facebook/ads/internal/view/component/k;)Lcom/facebook/ads/internal/view/a/b;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Returns null when the SDK is disabled, whatever reportingFlowListener holds.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->b(Lcom/facebook/ads/internal/view/component/k;)Lcom/facebook/ads/internal/view/a/b;");
        com.facebook.ads.internal.view.a.b listener = safedk_k_b_d84787ebddd0b4e9e6380ed5fc6ba2e8(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->b(Lcom/facebook/ads/internal/view/component/k;)Lcom/facebook/ads/internal/view/a/b;");
        return listener;
    }

    /**
     * Returns the click listener to the click handler. While the SDK is enabled it reads the field
     * through safedk_k_c under a timing measurement.
     */
    static com.facebook.ads.internal.view.a_2.a getClickListener(k view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->c(Lcom/facebook/ads/internal/view/component/k;)Lcom/facebook/ads/internal/view/a$a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // Returns null when the SDK is disabled, whatever clickListener holds.
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->c(Lcom/facebook/ads/internal/view/component/k;)Lcom/facebook/ads/internal/view/a$a;");
        com.facebook.ads.internal.view.a_2.a listener = safedk_k_c_6695c84f59b69ca96f270571e1bb055c(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->c(Lcom/facebook/ads/internal/view/component/k;)Lcom/facebook/ads/internal/view/a$a;");
        return listener;
    }

    /**
     * Called three times by the constructor through a(), once after each text group, so each group
     * owns its own dot view.
     */
    private TextView safedk_k_a_3c4856e498fdaf46a4b0a68a0bf30a63() {
        TextView dot = new TextView(getContext());
        // Separator glyph. It has a full gap margin on each side and fills the row height.
        dot.setText("·");
        dot.setTextColor(Color.WHITE);
        x.a(dot, false, 14);
        LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
        );
        // The dot uses a full gap on both sides, twice the half gap used between an icon and its
        // text.
        dotLp.leftMargin = gap;
        dotLp.rightMargin = gap;
        dot.setLayoutParams(dotLp);

        return dot;
    }

    /**
     * Plain field reads that the static accessors above call only after the SDK check has passed.
     */
    static String safedk_k_a_6bd47bd49125c34cd5eb23de1f49b145(k view) {
        return view.title;
    }

    static com.facebook.ads.internal.view.a.b safedk_k_b_d84787ebddd0b4e9e6380ed5fc6ba2e8(k view) {
        return view.reportingFlowListener;
    }

    static com.facebook.ads.internal.view.a_2.a safedk_k_c_6695c84f59b69ca96f270571e1bb055c(k view) {
        return view.clickListener;
    }


    /**
     * All sizes scale with the x.b factor. For example, x.b = 2 gives iconSize = 28, gap =
     * 16, iconGap = 20, touchExtraWidth = 16 and touchExtraHeight = 34.
     */
    static void safedk_k_clinit_788ed8cbbe6f99dbc7eb6e459a03ae18() {
        // The casts truncate toward zero. For example, x.b = 1.5 gives iconSize 21, gap 12,
        // iconGap 15, touchExtraWidth 12, and touchExtraHeight 25, because 25.5 is cut to 25.
        iconSize = (int) (x.b * 14);
        gap = (int) (x.b * 8);
        iconGap = (int) (x.b * 10);
        touchExtraWidth = (int) (x.b * 8);
        touchExtraHeight = (int) (x.b * 17);
    }

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;-><clinit>()V");
        // The sizes are computed only if the SDK check passes when the class is first initialized.
        // Nothing in this class computes them again later.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;-><clinit>()V");
            safedk_k_clinit_788ed8cbbe6f99dbc7eb6e459a03ae18();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;-><clinit>()V");
        }
    }

    /**
     * Sets the title text, bold flag, size and colour. It has no effect while the SDK is disabled.
     * b, c and d take the same four arguments for the subtitle, description and footer.
     */
    public void a(String headlineText, boolean bold, int textSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->a(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->a(Ljava/lang/String;ZII)V");
            this.safedk_k_a_9673053a2556a6df4d3ecb998b55b6b4(headlineText, bold, textSize, color);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->a(Ljava/lang/String;ZII)V");
        }
    }


    /**
     * Switches the detail row between its expanded and collapsed layouts. It has no effect while
     * the SDK is disabled.
     */
    public void a(boolean isExpanded) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->a(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->a(Z)V");
            this.safedk_k_a_8fb22f4d625ee8353479d4f85ff5eb17(isExpanded);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->a(Z)V");
        }
    }

    /**
     * Sets the subtitle, which also decides whether the subtitle icon and dot are shown. It has no
     * effect while the SDK is disabled.
     */
    public void b(String text, boolean bold, int textSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->b(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->b(Ljava/lang/String;ZII)V");
            this.safedk_k_b_ea0720115862bb52c12964e3e1013483(text, bold, textSize, color);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->b(Ljava/lang/String;ZII)V");
        }
    }

    /**
     * Sets the description, which also decides whether the description icon and dot are shown. It
     * has no effect while the SDK is disabled.
     */
    public void c(String text, boolean bold, int textSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->c(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->c(Ljava/lang/String;ZII)V");
            this.safedk_k_c_bacb11977a6f884394c584b01dc508c5(text, bold, textSize, color);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->c(Ljava/lang/String;ZII)V");
        }
    }

    /**
     * Sets the footer, which also decides whether the footer dot is shown. It has no effect while
     * the SDK is disabled.
     */
    public void d(String text, boolean bold, int textSize, int color) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->d(Ljava/lang/String;ZII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->d(Ljava/lang/String;ZII)V");
            this.safedk_k_d_92648557402407b32ddc28bf9031e852(text, bold, textSize, color);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->d(Ljava/lang/String;ZII)V");
        }
    }

    /**
     * With the SDK disabled, only the normal LinearLayout layout runs, and the width caps on the
     * description and footer are left as they are.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, left, top, right, bottom);
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->onLayout(ZIIII)V");
            this.safedk_k_onLayout_fd57f300d5ebb16fff78851edd0da827(changed, left, top, right, bottom);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->onLayout(ZIIII)V");
        }
    }

    /**
     * With the SDK disabled the view reports a size of 0 by 0 and takes no space. Its children are
     * not measured in that case.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }

    /**
     * Expanded mode shows the subtitle and footer groups and hides the description group.
     * Collapsed mode shows the description group and hides the subtitle and footer groups. A group
     * is shown only if its text is not empty. A group with empty text is not touched here and
     * keeps what its setter last gave it, which is GONE for empty text.
     */
    public void safedk_k_a_8fb22f4d625ee8353479d4f85ff5eb17(boolean isExpanded) {
        TextView hiddenDot;
        if (isExpanded) {
            if (!TextUtils.isEmpty(subtitleView.getText())) {
                subtitleIcon.setVisibility(VISIBLE);
                subtitleView.setVisibility(VISIBLE);
                subtitleDot.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(footerView.getText())) {
                footerView.setVisibility(VISIBLE);
                footerDot.setVisibility(VISIBLE);

            }
            descriptionIcon.setVisibility(GONE);
            descriptionView.setVisibility(GONE);
            hiddenDot = this.descriptionDot;
        } else {
            // The description is shown again only if it has text, so collapsing with an empty
            // description leaves that group hidden.
            if (!TextUtils.isEmpty(descriptionView.getText())) {
                descriptionIcon.setVisibility(View.VISIBLE);
                descriptionView.setVisibility(View.VISIBLE);
                descriptionDot.setVisibility(View.VISIBLE);
            }
            subtitleIcon.setVisibility(GONE);
            subtitleView.setVisibility(GONE);
            subtitleDot.setVisibility(GONE);
            // In collapsed mode footerView is hidden here, and footerDot is hidden below through
            // hiddenDot.
            footerView.setVisibility(GONE);
            hiddenDot = footerDot;
        }

        // The dot of the group this mode hides (descriptionDot when expanded, footerDot when
        // collapsed) is hidden with it, so no separator is left beside a hidden group.
        hiddenDot.setVisibility(GONE);
    }

    public void safedk_k_a_9673053a2556a6df4d3ecb998b55b6b4(String titleText, boolean bold, int textSize, int textColor) {
        titleView.setText(titleText);
        titleView.setTextColor(textColor);
        x.a(titleView, bold, textSize);
        // The title allows two lines before the ellipsis, while the description and footer allow
        // only one.
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void safedk_k_b_ea0720115862bb52c12964e3e1013483(String subtitleText, boolean bold, int textSize, int textColor) {
        subtitleView.setText(subtitleText);
        subtitleView.setTextColor(textColor);
        x.a(subtitleView, bold, textSize);
        // Null or zero-length text hides the icon, text and dot together. These setters do not
        // check the current mode, so calling b after a(false) with non-empty text shows the
        // subtitle group again until a(false) runs once more.
        subtitleIcon.setVisibility(TextUtils.isEmpty(subtitleText) ? GONE : VISIBLE);
        subtitleView.setVisibility(TextUtils.isEmpty(subtitleText) ? GONE : VISIBLE);
        subtitleDot.setVisibility(TextUtils.isEmpty(subtitleText) ? GONE : VISIBLE);
    }

    /**
     * Same pattern as the subtitle setter, but for the description group, so it too can override a
     * mode that a(boolean) set earlier.
     */
    public void safedk_k_c_bacb11977a6f884394c584b01dc508c5(String descriptionText, boolean bold, int textSize, int textColor) {
        descriptionView.setText(descriptionText);
        descriptionView.setTextColor(textColor);
        x.a(descriptionView, bold, textSize);
        // The description icon, text and trailing descriptionDot share one visibility.
        descriptionIcon.setVisibility(TextUtils.isEmpty(descriptionText) ? GONE : VISIBLE);
        descriptionView.setVisibility(TextUtils.isEmpty(descriptionText) ? GONE : VISIBLE);
        descriptionDot.setVisibility(TextUtils.isEmpty(descriptionText) ? GONE : VISIBLE);
    }

    public void safedk_k_d_92648557402407b32ddc28bf9031e852(String footerText, boolean bold, int textSize, int textColor) {
        footerView.setText(footerText);
        footerView.setTextColor(textColor);
        x.a(footerView, bold, textSize);
        // The footer and its trailing footerDot share one visibility. The footer has no icon.
        footerView.setVisibility(TextUtils.isEmpty(footerText) ? GONE : VISIBLE);
        footerDot.setVisibility(TextUtils.isEmpty(footerText) ? GONE : VISIBLE);
    }


    /**
     * The normal layout runs first so that every child already has its laid-out width before
     * getWidth is read below.
     */
    protected void safedk_k_onLayout_fd57f300d5ebb16fff78851edd0da827(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Skipped when the bounds did not change, so the width caps are recomputed only when this
        // view's size or position changes.
        if (!changed) {
            return;
        }

        // The size of spec 0 is 0, and spec 0 is UNSPECIFIED mode, so detailRow is measured at its
        // natural, unconstrained width.
        int availableWidth = MeasureSpec.getSize(0);
        // Spec 0 means UNSPECIFIED mode with size 0, so the row is measured at its natural width.
        // This call replaces detailRow's measured size from the parent's pass and is used only to
        // read that width.
        detailRow.measure(availableWidth, availableWidth);
        int firstRowWidth = detailRow.getMeasuredWidth();

        // shrink the description and footer by the amount the row overflows
        int diff = firstRowWidth - (right - left);

        // The same diff is taken from both descriptionView and footerView, even though only one of
        // them is visible in each mode.
        if (diff > 0) {
            // For example, a row that is 500 wide naturally in a view 400 wide gives diff 100. A
            // description that is currently 220 wide is then capped at 120, and the footer loses
            // the same 100 from its own width.
            descriptionView.setMaxWidth(descriptionView.getWidth() - diff);
            footerView.setMaxWidth(footerView.getWidth() - diff);
        } else {
            // When the row fits, both caps are set to the whole natural row width. This replaces
            // any smaller cap left by an earlier pass in which the row overflowed.
            descriptionView.setMaxWidth(firstRowWidth);
            footerView.setMaxWidth(firstRowWidth);
        }
    }

    /**
     * reportingFlowListener is optional. Until it is set, clicks pass null as the reporting listener.
     */
    public void safedk_k_setAdReportingFlowListener_4bed6ae3b5615a4ee45a9d76af8abb76(com.facebook.ads.internal.view.a.b listener) {
        reportingFlowListener = listener;
    }

    /**
     * Stores the listener only while the SDK is enabled. Otherwise the call is ignored and the
     * field keeps its previous value, which is null if it was never set.
     */
    public void setAdReportingFlowListener(com.facebook.ads.internal.view.a.b listener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/component/k;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
        } else {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/component/k;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
            this.safedk_k_setAdReportingFlowListener_4bed6ae3b5615a4ee45a9d76af8abb76(listener);
            instance.stopMeasure("Lcom/facebook/ads/internal/view/component/k;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
        }
    }
}
