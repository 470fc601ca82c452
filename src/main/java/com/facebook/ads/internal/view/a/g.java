/*
 * Shows a layered panel inside a full-size RelativeLayout container. Four inherited callbacks (a,
 * b, c and d) each check DexBridge and, when the SDK is enabled, time the call with StartTimeStats
 * and hand it to onAdDataReady, onAdDataUpdated, onFlowDismissed or onFlowCompleted. Each handler
 * empties the shared contentContainer and then either adds one new bottom-aligned child or leaves
 * it empty. The static padding is set once at class load and sizes the insets of every panel.
 * Clicks on the container fall through to isReportReady, which chooses between publishReport and
 * showFeedback.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.transition.ChangeBounds;
import android.transition.Explode;
import android.transition.TransitionSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Every method that builds a panel follows the same order: build the child, prepare the layout
 * change, call removeAllViews, then add the child. This keeps exactly one panel inside
 * contentContainer at a time.
 */
public class g extends c {
    /**
     * Stays 0 unless the SDK is enabled when the class loads, because initPadding runs only from
     * the guarded static block. When it is 0, panels get no inset at all.
     */
    private static int padding;
    /**
     * Created by a field initializer, which runs after the superclass constructor returns. So
     * getContext() is usable here, and the container exists even when the constructor body returns
     * early.
     */
    private RelativeLayout contentContainer = new RelativeLayout(getContext());

    static {
        padding = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;-><clinit>()V");
        // If the SDK is disabled at class load, initPadding is skipped. Padding then keeps the
        // value 0 for the life of the class, even if the SDK is enabled later.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;-><clinit>()V");
            initPadding();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;-><clinit>()V");
        }
    }

    /**
     * Java evaluates the arguments before the this(...) call, so logConstructorEntry logs before
     * the superclass constructor runs. stopMeasure then runs after the private constructor
     * returns, whether or not that constructor started a measurement.
     */
    g(Context context, com.facebook.ads.internal.s.c adConfig, String placementId, a_2 adViewAttributes, a_2.a adViewListener) {
        this(context, adConfig, placementId, adViewAttributes, adViewListener, logConstructorEntry());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V");
    }

    // Logs the constructor entry before the measured constructor runs.
    private static StartTimeStats logConstructorEntry() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V");
        return StartTimeStats.getInstance();
    }

    /**
     * The startTimeStats argument only fixes the order of the log and timing calls described
     * above. This constructor's body does not read it.
     */
    private g(Context context, com.facebook.ads.internal.s.c adConfig, String placementId, a_2 adViewAttributes, a_2.a adViewListener, StartTimeStats startTimeStats) {
        super(context, adConfig, placementId, adViewAttributes, adViewListener);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V");
        // Returning here leaves the view empty: contentContainer is never attached and gets no
        // click listener. Later panels are still added to it, but they are not shown through this
        // view.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/g;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V")) {
            return;
        }
        RelativeLayout container = this.contentContainer;
        // The container fills the whole view, so its click listener catches any tap that no
        // clickable child consumes.
        RelativeLayout.LayoutParams margin = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        if (container != null) {
            addView(container, margin);
        }
        // Passes the container and a fixed color int to x.a; the panels later pass Color.WHITE the
        // same way.
        x.a((View) this.contentContainer, -1728053248);
        this.contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As written in this class, isReportReady returns false, so a tap here calls
                // showFeedback. publishReport is reached only if a subclass in this package
                // overrides isReportReady.
                if (g.this.isReportReady()) {
                    g.this.publishReport();
                } else {
                    g.this.showFeedback();
                }
            }
        });
    }

    /**
     * When the SDK is disabled, this returns whatever DexBridge.generateEmptyObject gives for the
     * LayoutParams type and skips buildLayoutParams. Otherwise it returns buildLayoutParams's
     * result, timed by StartTimeStats.
     */
    private static RelativeLayout.LayoutParams getLayoutParams(boolean fillScreen) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->b(Z)Landroid/widget/RelativeLayout$LayoutParams;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (RelativeLayout.LayoutParams) DexBridge.generateEmptyObject("Landroid/widget/RelativeLayout$LayoutParams;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/g;->b(Z)Landroid/widget/RelativeLayout$LayoutParams;");
        RelativeLayout.LayoutParams layoutParams = buildLayoutParams(fillScreen);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->b(Z)Landroid/widget/RelativeLayout$LayoutParams;");
        return layoutParams;
    }

    /**
     * Does nothing when the SDK is disabled. onAdDataReady and onFlowCompleted call it before they
     * swap the container's child.
     */
    private void animateLayout() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->f()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;->f()V");
        runLayoutTransition();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->f()V");
    }

    /**
     * With true, the result fills both width and height. With false, it fills the width but only
     * wraps the content height. Either way it aligns to the parent bottom, so a short panel sits
     * at the bottom edge.
     */
    private static RelativeLayout.LayoutParams buildLayoutParams(boolean fillScreen) {
        // Full height for the form, content height for the smaller panels.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, fillScreen ? RelativeLayout.LayoutParams.MATCH_PARENT : RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return layoutParams;
    }

    /**
     * The result is 8 times x.b, cast to int, which truncates toward zero. For example, an x.b of
     * 2.5 gives 20, and an x.b of 1.33 gives 10.
     */
    static void initPadding() {
        padding = (int) (8.0f * x.b);
    }

    private void runLayoutTransition() {
        // ChangeBounds, Explode and TransitionSet exist only from API 21 on. Older devices go to
        // the single-argument x.a(this) call instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TransitionSet transitionSet = new TransitionSet();
            // Bounds change and explode run at the same time.
            transitionSet.setOrdering(TransitionSet.ORDERING_TOGETHER);
            transitionSet.addTransition(new ChangeBounds()).addTransition(new Explode());
            x.a(this, transitionSet);
            return;
        }
        x.a(this);
    }

    @Override
    public void a(com.facebook.ads.internal.f.c adDetails, com.facebook.ads.internal.f.b.a viewType) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->a(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/g;->a(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        onAdDataReady(adDetails, viewType);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->a(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
    }

    @Override
    public void b(com.facebook.ads.internal.f.c adDetails, com.facebook.ads.internal.f.b.a viewType) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->b(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/a/g;->b(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
        onAdDataUpdated(adDetails, viewType);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->b(Lcom/facebook/ads/internal/f/c;Lcom/facebook/ads/internal/f/b$a;)V");
    }

    @Override
    public void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->c()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;->c()V");
        onFlowDismissed();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->c()V");
    }

    @Override
    public void d() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->d()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;->d()V");
        onFlowCompleted();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->d()V");
    }

    @Override
    boolean e() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/g;->e()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/g;->e()Z");
        boolean reportReady = isReportReady();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/g;->e()Z");
        return reportReady;
    }

    // Collapses the view to nothing while the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onAdDataReady(com.facebook.ads.internal.f.c adDetails, com.facebook.ads.internal.f.b.a viewType) {
        // Only the constant a counts as positive; every other viewType takes the second choice in
        // each pair below.
        boolean isPositive = viewType == com.facebook.ads.internal.f.b.a.a;
        j flowView = new j(getContext(), adDetails, b,
                isPositive ? com.facebook.ads.internal.f.a.e(getContext()) : com.facebook.ads.internal.f.a.b(getContext()),
                isPositive ? com.facebook.ads.internal.w.c.b.k : com.facebook.ads.internal.w.c.b.j);
        // A clickable child consumes taps inside its bounds. This stops those taps from reaching
        // the container's backdrop listener.
        flowView.setClickable(true);
        x.a((View) flowView, Color.WHITE);
        // Horizontal inset is twice the vertical one. For example, a padding of 20 gives 40 on the
        // left and right and 20 on the top and bottom.
        flowView.setPadding(padding * 2, padding, padding * 2, padding);
        animateLayout();
        this.contentContainer.removeAllViews();
        RelativeLayout container = this.contentContainer;
        // false gives this panel wrap-content height, so it rests at the bottom instead of filling
        // the view.
        RelativeLayout.LayoutParams layoutParams = getLayoutParams(false);
        if (flowView != null) {
            container.addView(flowView, layoutParams);
        }
    }

    public void onAdDataUpdated(com.facebook.ads.internal.f.c adDetails, com.facebook.ads.internal.f.b.a viewType) {
        // viewType c leaves the current panel in place and skips building a form.
        if (viewType == com.facebook.ads.internal.f.b.a.c) {
            return;
        }
        boolean isPositive = viewType == com.facebook.ads.internal.f.b.a.a;
        // The two fixed color ints are chosen by the same isPositive test as the other pairs in
        // this builder chain.
        a form = new a.a_2(getContext()).a(b)
                .a(isPositive ? com.facebook.ads.internal.f.a.j(getContext()) : com.facebook.ads.internal.f.a.i(getContext()))
                .b(com.facebook.ads.internal.f.a.k(getContext()))
                .c(adDetails.b())
                .a(isPositive ? com.facebook.ads.internal.w.c.b.k : com.facebook.ads.internal.w.c.b.j)
                .a(isPositive ? -552389 : -13272859)
                .d(a).a();
        x.a((View) form, Color.WHITE);
        // Unlike animateLayout, this is not guarded by DexBridge or the API level, and it passes
        // no transition set.
        x.a(this);
        this.contentContainer.removeAllViews();
        RelativeLayout container = this.contentContainer;
        // true makes the form fill the whole container height.
        RelativeLayout.LayoutParams layoutParams = getLayoutParams(true);
        if (form != null) {
            container.addView(form, layoutParams);
        }
    }

    /**
     * Calls x.c before emptying the container and x.b after it. Afterwards the view holds only the
     * empty backdrop.
     */
    public void onFlowDismissed() {
        x.c(this);
        this.contentContainer.removeAllViews();
        x.b(this);
    }

    public void onFlowCompleted() {
        // Used only for the emptiness check below, which decides whether reportOption is shown.
        com.facebook.ads.internal.f.c generalFeedbackInfo = com.facebook.ads.internal.f.a.d(getContext());
        i reportOption = new i(getContext());
        reportOption.a(com.facebook.ads.internal.w.c.b.j, com.facebook.ads.internal.f.a.b(getContext()),
                com.facebook.ads.internal.f.a.c(getContext()));
        reportOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping report sends stage b to showNativeFlow, while the hide row sends stage
                // a.
                g.this.showNativeFlow(com.facebook.ads.internal.f.b.a.b);
            }
        });
        com.facebook.ads.internal.f.c hiddenFeedbackInfo = com.facebook.ads.internal.f.a.g(getContext());
        i hideOption = new i(getContext());
        hideOption.a(com.facebook.ads.internal.w.c.b.k, com.facebook.ads.internal.f.a.e(getContext()),
                com.facebook.ads.internal.f.a.f(getContext()));
        hideOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                g.this.showNativeFlow(com.facebook.ads.internal.f.b.a.a);
            }
        });
        i closeOption = new i(getContext());
        closeOption.a(com.facebook.ads.internal.w.c.b.f, com.facebook.ads.internal.f.a.l(getContext()), "");
        closeOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls b.d() directly instead of going through one of the forwarding helpers at
                // the end of the class.
                b.d();
            }
        });
        LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout container = new LinearLayout(getContext());
        // Clickable for the same reason as the flow view: taps on the list must not fall through
        // to the backdrop listener.
        container.setClickable(true);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(padding * 2, padding, padding * 2, padding);
        x.a((View) container, Color.WHITE);
        // reportOption is shown only when the general feedback list has entries.
        if (!generalFeedbackInfo.d().isEmpty() && reportOption != null) {
            container.addView(reportOption, margin);
        }
        // closeOption is always added, once in either branch; hideOption appears before it only when the
        // hidden-feedback list has entries.
        if (!hiddenFeedbackInfo.d().isEmpty() && hideOption != null) {
            container.addView(hideOption, margin);
            if (closeOption != null) {
                container.addView(closeOption, margin);
            }
        } else {
            container.addView(closeOption, margin);
        }
        animateLayout();
        this.contentContainer.removeAllViews();
        RelativeLayout parent = this.contentContainer;
        // false keeps the option list at wrap-content height at the bottom, like the onAdDataReady
        // panel.
        RelativeLayout.LayoutParams layoutParams = getLayoutParams(false);
        if (container != null) {
            parent.addView(container, layoutParams);
        }
    }

    /**
     * Package-private, so a subclass in this package can override it. Both e() and the backdrop
     * click read it.
     */
    boolean isReportReady() {
        return false;
    }

    /**
     * Reached only from the backdrop click, when isReportReady returns true.
     */
    void publishReport() {
        b.b();
    }

    /**
     * Passes true to b.a; reached from the backdrop click when isReportReady returns false.
     */
    void showFeedback() {
        b.a(true);
    }

    /**
     * Called by the report and hide rows built in onFlowCompleted, with stage b and a
     * respectively.
     */
    void showNativeFlow(com.facebook.ads.internal.f.b.a stage) {
        b.a(stage);
    }
}
