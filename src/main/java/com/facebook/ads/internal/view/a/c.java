package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Base view for an ad reporting flow. It tracks the flow object, the current stage, the step count
 * and the ad data on screen, and leaves drawing each step to subclasses.
 */
public abstract class c extends FrameLayout {
    /**
     * Flag set through {@link #a(boolean)}.
     */
    boolean a;

    /**
     * The listener notified of reporting flow events.
     */
    @Nullable
    private b flowListener;

    /**
     * The reporting flow associated with this object.
     */
    private com.facebook.ads.internal.f.b flow;
    /**
     * The current step within the reporting flow.
     */
    private int step = 0;

    /**
     * The current position in the reporting flow.
     */
    private com.facebook.ads.internal.f.b.a stage = com.facebook.ads.internal.f.b.a.c;

    /**
     * The ad data currently shown.
     */
    private com.facebook.ads.internal.f.c adData = null;

    /**
     * Passed along with the flow's data and with opened links.
     */
    private String placementId;

    /**
     * Receives the flow's data once it is ready.
     */
    private com.facebook.ads.internal.s.c eventManager;

    /**
     * The ad view, if any, that is notified when the flow starts and ends.
     */
    @Nullable
    private com.facebook.ads.internal.view.a_2 adView;

    /**
     * The listener, if any, told when the flow is finished.
     */
    @Nullable
    private com.facebook.ads.internal.view.a_2.a adViewListener;

    public c(Context context, com.facebook.ads.internal.s.c eventManager, String placementId) {
        // Reaches the five-argument constructor with no ad view and no listener, so those two stay
        // null.
        this(context, eventManager, placementId, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
    }

    public c(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, @Nullable com.facebook.ads.internal.view.a_2 adView,
                               @Nullable com.facebook.ads.internal.view.a_2.a adViewListener) {
        this(context, eventManager, placementId, adView, adViewListener, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V");
    }

    private c(Context context, com.facebook.ads.internal.s.c eventManager, String placementId,
                                @Nullable com.facebook.ads.internal.view.a_2 adView, @Nullable com.facebook.ads.internal.view.a_2.a adViewListener, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V");
// The event manager, ad view, listener and placement id are stored only when this check passes.
// Otherwise they stay null, and later calls that use them must not be reached.
if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Lcom/facebook/ads/internal/view/a;Lcom/facebook/ads/internal/view/a$a;)V")) {
            this.eventManager = eventManager;
            this.adView = adView;
            this.adViewListener = adViewListener;
            this.placementId = placementId;
        }
    }

    private c(Context context, com.facebook.ads.internal.s.c eventManager, String placementId, StartTimeStats startTimeStats) {
        this(context, eventManager, placementId, null, null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/c;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
    }

    public void startFlow() {
        // A fresh flow object must exist before g(), because the reset calls into it.
        this.flow = new com.facebook.ads.internal.f.b();
        if (this.adView != null) {
            // The ad view is told the flow has started before the state is reset and the listener
            // is notified.
            this.adView.a_(true);
        }
        g();

        if (this.flowListener != null) {
            this.flowListener.a();
        }
    }

    /**
     * Shows new ad data at the given position in the reporting flow.
     *
     * @param adData The current data for an ad.
     * @param stage  The current position in the reporting flow.
     */
    abstract void a(com.facebook.ads.internal.f.c adData, com.facebook.ads.internal.f.b.a stage);

    /**
     * Updates the view with data that has no further steps.
     *
     * @param adData The new data for an ad.
     * @param stage  The current position in the reporting flow.
     */
    abstract void b(com.facebook.ads.internal.f.c adData, com.facebook.ads.internal.f.b.a stage);

    /**
     * Called when the reporting menu is dismissed
     */
    abstract void c();

    /**
     * Called after the flow's state has been reset.
     */
    abstract void d();

    /**
     * If the ad data is updated and this method returns true, the report will be submitted.
     */
    abstract boolean e();

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
// With the SDK disabled, the view takes no space at all.
if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Receives the user's actions within the reporting flow.
     */
    protected e b = new e() {
        @Override
        public void a() {
            // With no data on screen there is nothing to step back to. Only the flag is cleared
            // and the method returns.
            if (c.this.adData == null) {
                a(false);
                return;
            }
            // The step count is lowered before re-applying the previous data, so the flow records
            // the step being returned to.
            c.this.decrementReportingStep();
            // A null e() means there is no earlier data, so the flow restarts from a reset state.
            if (c.this.adData.e() == null) {
                c.this.g();
            } else {
                c.this.applyAdData(c.this.adData.e());
            }
        }

        @Override
        public void a(com.facebook.ads.internal.f.b.a nextStage) {
            // Counting up before storing the stage means the data applied below is recorded with
            // the new step.
            c.this.incrementReportingStep();
            c.this.stage = nextStage;
            // Stage b loads its data from d(); every other stage loads from g().
            com.facebook.ads.internal.f.c nextAdData = c.this.stage == com.facebook.ads.internal.f.b.a.b ? com.facebook.ads.internal.f.a.d(getContext()) :
                    com.facebook.ads.internal.f.a.g(getContext());
            c.this.applyAdData(nextAdData);
        }

        @Override
        public void a(com.facebook.ads.internal.f.c partialAdData) {
            c.this.incrementReportingStep();
            // The chosen item's value is recorded in the flow before deciding whether more steps
            // follow.
            c.this.flow.a(partialAdData.a());
            // An empty d() means this choice has no further options. It is shown as final, and the
            // report may be submitted.
            if (partialAdData.d().isEmpty()) {
                c.this.updateAdData(partialAdData);
                if (c.this.flowListener != null) {
                    c.this.flowListener.a(partialAdData, c.this.stage);
                }
            } else {
                // Otherwise the choice's options become the next step.
                c.this.applyAdData(partialAdData);
            }
        }

        @Override
        public void a(boolean isCancel) {
            // Cleanup order is subclass first, then ad view, then listener.
            c.this.c();
            if (c.this.adView != null) {
                c.this.adView.b(true);
            }
            if (c.this.flowListener != null) {
                c.this.flowListener.a(isCancel);
            }
            // A cancelled flow is never submitted; only a non-cancel dismissal passes the data on.
            if (!isCancel) {
                c.this.f();
            }
        }

        @Override
        public void b() {
            if (c.this.adViewListener != null) {
                c.this.adViewListener.a("com.facebook.ads.adreporting.FINISH_AD_REPORTING_FLOW");
            }
        }

        @Override
        public void c() {
            // The link is opened only when the string is non-empty. The value is looked up again
            // for the Uri.
            if (!TextUtils.isEmpty(com.facebook.ads.internal.f.a.n(getContext()))) {
                com.facebook.ads.internal.w.e.g.a(new com.facebook.ads.internal.w.e.g(), getContext(),
                        Uri.parse(com.facebook.ads.internal.f.a.n(getContext())), c.this.placementId);
            }
            // The flow records this action whether or not a link was opened.
            c.this.flow.c();
        }

        @Override
        public void d() {
            c.this.c();
            if (c.this.adView != null) {
                c.this.adView.b(true);
            }
            // As above, a link is opened only for a non-empty string, with the placement id passed
            // along.
            if (!TextUtils.isEmpty(com.facebook.ads.internal.f.a.m(getContext()))) {
                com.facebook.ads.internal.w.e.g.a(new com.facebook.ads.internal.w.e.g(), getContext(),
                        Uri.parse(com.facebook.ads.internal.f.a.m(getContext())), c.this.placementId);
            }
            c.this.flow.b();
            // Submitting comes after the flow has recorded this action, so the action is part of
            // the data sent.
            c.this.f();
        }
    };

    /**
     * Starts the reporting flow.
     */
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;->a()V");
// With the SDK disabled this returns without starting a flow; the same guard is used by the other
// public entry points below.
if (!DexBridge.isSDKEnabled("com.facebook.ads")) { return; }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/c;->a()V");
startFlow();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/c;->a()V");
    }

    /**
     * Updates internal state.
     *
     * @param adData The new ad data.
     */
    private void applyAdData(com.facebook.ads.internal.f.c adData) {
        this.adData = adData;
        // Records the current stage together with the step count, for example stage c at step 2
        // after two forward moves.
        flow.a(stage, step);
        a(adData, stage);
    }

    /**
     * Updates internal state.
     *
     * @param adData The new ad data.
     */
    private void updateAdData(com.facebook.ads.internal.f.c adData) {
        // Unlike applyAdData, only the stage is recorded here, with no step count.
        flow.a(stage);
        b(adData, stage);

        // The subclass decides whether reaching final data submits the report right away.
        if (e()) {
            f();
        }
    }

    private void incrementReportingStep() {
        // Raised once per forward move and lowered once per move back.
        step++;
    }

    private void decrementReportingStep() {
        step--;
    }

    public void a(boolean finished) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;->a(Z)V");
if (!DexBridge.isSDKEnabled("com.facebook.ads")) { return; }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/c;->a(Z)V");
setFinishedFlag(finished);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/c;->a(Z)V");
    }

    public void setFinishedFlag(boolean finished) {
        this.a = finished;
    }

    public void finishInternal() {
        f();
    }

    public void setReportingListener(b adReportingFlowListener) {
        this.flowListener = adReportingFlowListener;
    }

    /**
     * Sets the adReportingFlowListener to receive reporting flow lifecycle events.
     *
     * @param adReportingFlowListener The adReportingFlowListener to notify on reporting flow lifecycle events.
     */
    public void setAdReportingFlowListener(@Nullable b adReportingFlowListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
if (!DexBridge.isSDKEnabled("com.facebook.ads")) { return; }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/c;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
setReportingListener(adReportingFlowListener);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/c;->setAdReportingFlowListener(Lcom/facebook/ads/internal/view/a/b;)V");
    }

    /**
     * Passes on any pending data of the reporting flow.
     */
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;->b()V");
if (!DexBridge.isSDKEnabled("com.facebook.ads")) { return; }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/c;->b()V");
finishInternal();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/c;->b()V");
    }

    /**
     * Passes the flow's data on when the flow has some, then clears it.
     */
    private void f() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;->f()V");
if (!DexBridge.isSDKEnabled("com.facebook.ads")) { return; }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/c;->f()V");
submitReportInternal();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/c;->f()V");
    }

    private void submitReportInternal() {
        // Sends data only when a started flow reports it has some. Clearing it afterwards makes a
        // repeat call send nothing.
        if (this.flow != null && this.flow.e()) {
            // The placement id goes along with the flow's data.
            this.eventManager.n(this.placementId, this.flow.d());
            this.flow.f();
        }
    }

    /**
     * Clears the current ad data, resets the flow and notifies the subclass.
     */
    private void g() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/c;->g()V");
if (!DexBridge.isSDKEnabled("com.facebook.ads")) { return; }
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/c;->g()V");
resetStateInternal();
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/a/c;->g()V");
    }

    private void resetStateInternal() {
        // Dropping the current data makes a later back action end the flow instead of stepping
        // back.
        adData = null;
        // Requires a flow object, so this must not run before startFlow has set one.
        flow.a();
        // The subclass is notified only after the data and the flow have been cleared.
        d();
    }
}
