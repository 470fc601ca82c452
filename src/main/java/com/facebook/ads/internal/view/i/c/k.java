/*
 * Shows a white indeterminate ProgressBar, 40 dp square, centred in this view, and hides the view
 * when preparedListener's a(event) is called with a b.m event. The public constructors chain from
 * one argument to three through private constructors whose extra argument lets each step log and
 * start timing before its this(...) call; the last private one builds the spinner. a() shows the
 * view and passes the listener to the event bus's a(); b() passes it to b() and hides the view.
 * Each hook checks DexBridge first; when that check fails the spinner is not built, a() and b()
 * only call the superclass, and onMeasure gives zero size.
 */
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class k extends com.facebook.ads.internal.view.i.a.c {
    /**
     * Kept in a field so that a() and b() hand the event bus the same listener instance. Its a()
     * reports b.m.class as the event type this listener is typed for.
     */
    private com.facebook.ads.internal.o.f<com.facebook.ads.internal.view.i.b.m> preparedListener = new com.facebook.ads.internal.o.f<com.facebook.ads.internal.view.i.b.m>() {
        @Override
        public Class<com.facebook.ads.internal.view.i.b.m> a() {
            return com.facebook.ads.internal.view.i.b.m.class;
        }

        @Override
        public void a(final com.facebook.ads.internal.view.i.b.m event) {
            // Nothing in this class makes the spinner visible again until the next attach.
            k.this.setVisibility(View.GONE);
        }
    };

    public k(final Context context) {
        // Java allows nothing before this(...), so the log call runs inside the argument. Calling
        // k(context) runs k(Context, StartTimeStats), k(Context, AttributeSet), k(Context,
        // AttributeSet, StartTimeStats), k(Context, AttributeSet, int), then the builder; the
        // stopMeasure calls then run innermost first, so this one closes last.
        this(context, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;)V");
    }

    public k(final Context context, final AttributeSet attrs) {
        this(context, attrs, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    public k(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        this(context, attrs, defStyleAttr, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * The stats argument is never read; it only gives this builder a signature distinct from the
     * public three-argument constructor.
     */
    private k(final Context context, final AttributeSet attrs, final int defStyleAttr, final StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // A false result returns before any child is added, so the view stays empty.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // 40 dp becomes 120 px on a density-3.0 screen. The spinner is square.
        final int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, displayMetrics);
        final ProgressBar progressBar = new ProgressBar(this.getContext());
        progressBar.setIndeterminate(true);
        // A filter colour of white with SRC_IN tints every opaque pixel of the indeterminate drawable
        // the same solid colour and keeps its alpha.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        // The spinner's params use the same pixel size for width and height and centre it in this
        // view.
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        if (progressBar != null) {
            this.addView(progressBar, layoutParams);
        }
    }

    private k(final Context context, final AttributeSet attrs, final StartTimeStats stats) {
        // A defStyleAttr of 0 means no default style attribute is applied to the base view.
        this(startInit(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"), attrs, 0);
    }

    private k(final Context context, final StartTimeStats stats) {
        // The cast to AttributeSet is needed: a bare null would match both k(Context,
        // AttributeSet) and k(Context, StartTimeStats) and would not compile.
        this(startInit(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/k;-><init>(Landroid/content/Context;)V"), (AttributeSet) null);
    }

    /**
     * Writes the SafeDK execution log line and returns the shared timing stats before a chained constructor runs.
     */
    private static StartTimeStats logExecution(final String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * Writes the SafeDK execution log line and starts timing, if the SDK is enabled, before a chained constructor runs.
     */
    private static Context startInit(final Context context, final String message, final String measureKey) {
        Logger.d(message);
        DexBridge.startMeasureIfSDKEnabled(measureKey);
        return context;
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;->a()V");
        // With the SDK off only super.a() runs, so visibility is left as it is and no listener
        // goes to the event bus.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        // The shared StartTimeStats times the body between startMeasure and stopMeasure under this
        // method's key.
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/k;->a()V");
        this.safedk_k_a_1a39f81475a3f0d1967d71e114c5c223();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/k;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/k;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/k;->b()V");
        this.safedk_k_b_363d5a6de830c0ce6138c13f2669bd5b();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/k;->b()V");
    }

    /**
     * Collapses to zero size while the SDK is disabled.
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * super.a() runs before getVideoView() is read. The view becomes visible even when there is no
     * video view; then no listener is passed, so within this class only b() hides it again.
     */
    protected void safedk_k_a_1a39f81475a3f0d1967d71e114c5c223() {
        super.a();
        this.setVisibility(View.VISIBLE);
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().a(this.preparedListener);
        }
    }

    /**
     * Reverses the order of a(): the event bus call and the hiding come before super.b().
     */
    protected void safedk_k_b_363d5a6de830c0ce6138c13f2669bd5b() {
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().b(this.preparedListener);
        }
        this.setVisibility(View.GONE);
        super.b();
    }
}
