/*
 * A small overlay control for a video view: it holds a 25dp square toggle child of type m, stays
 * hidden until the event handled by preparedListener arrives, and keeps the toggle's checked state
 * in step with playback events from the video view's event bus. A touch-up on the control or on
 * its child can start or resume the video. a() attaches touch handling and subscribes the four
 * listeners, and b() undoes this in reverse order. Every entry point is wrapped the same way: it
 * logs, checks whether the com.facebook.ads SDK is enabled, and times a safedk_ delegate that
 * holds the real body with StartTimeStats. When the SDK is disabled, each entry point instead
 * calls super, returns false, returns a placeholder or measures zero.
 */
package com.facebook.ads.internal.view.adchoices;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.VideoView;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class h extends com.facebook.ads.internal.view.i.a.c implements View.OnTouchListener {
    /**
     * The toggle child, created and added only by the four-argument private constructor; it is
     * null if the SDK was disabled when that constructor ran.
     */
    private m button;
    /**
     * completedListener and pausedListener mark the button checked and startedListener clears it;
     * the handlers call the static accessor instead of reading button directly, so each read is
     * measured.
     */
    private com.facebook.ads.internal.view.i.b.d completedListener = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.c event) {
            h.getButton(h.this).setChecked(true);
        }
    };
    private com.facebook.ads.internal.view.i.b.j pausedListener = new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.i event) {
            h.getButton(h.this).setChecked(true);
        }
    };
    private com.facebook.ads.internal.view.i.b.l startedListener = new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.k event) {
            h.getButton(h.this).setChecked(false);
        }
    };
    /**
     * Only this listener changes visibility, and nothing in this class sets the control back to
     * GONE.
     */
    private com.facebook.ads.internal.view.i.b.n preparedListener = new com.facebook.ads.internal.view.i.b.n() {
        @Override
        public void a(com.facebook.ads.internal.view.i.b.m event) {
            h.this.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Constructors chain through private twins: the public three-argument one calls the private
     * four-argument one, which calls super. Its stopMeasure runs after the inner constructor
     * started the measurement through startMeasureIfSDKEnabled.
     */
    public h(Context context, AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Chain: private h(Context, AttributeSet, StartTimeStats), then public h(Context,
     * AttributeSet, 0). The private step starts the two-argument measurement that this constructor
     * then stops.
     */
    public h(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Chain: private h(Context, StartTimeStats), then public h(Context, null), then the
     * two-argument path, so one construction nests three start and stop pairs.
     */
    public h(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;)V");
    }

    // The stats parameter only tells this constructor apart from the public one.
    private h(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // When the SDK is disabled the constructor returns before the child m is created, so
        // button stays null and the a() and b() bodies would throw on button.setOnTouchListener.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            return;
        }
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        this.button = new m(context);
        // Starts checked so the toggle shows the non-playing state before any playback event
        // arrives; startedListener is the only handler that clears it.
        this.button.setChecked(true);
        // Side length is 25 dp converted to pixels and truncated by the int cast. For example,
        // density 2.0 gives 50 by 50, and density 1.5 gives 37.5, cut to 37 by 37.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (25.0f * displayMetrics.density), (int) (25.0f * displayMetrics.density));
        // Hidden (GONE) until the event for preparedListener fires and sets it VISIBLE.
        setVisibility(View.GONE);
        // button is always non-null here, since it was assigned just above.
        if (this.button != null) {
            addView(this.button, layoutParams);
        }
        // Clickable and focusable so the control itself receives touches, which a() routes to
        // onTouch.
        setClickable(true);
        setFocusable(true);
    }

    /**
     * Passing defStyleAttr 0 selects the public three-argument constructor, which then starts its
     * own measurement.
     */
    private h(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        this(context, attributeSet, 0);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private h(Context context, StartTimeStats startTimeStats) {
        this(context, (AttributeSet) null);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;)V");
        DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/h;-><init>(Landroid/content/Context;)V");
    }

    /**
     * With the SDK disabled this returns a generated placeholder instead of button, so the listeners
     * above never touch the real child.
     */
    static m getButton(h view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;->a(Lcom/facebook/ads/internal/view/i/c/h;)Lcom/facebook/ads/internal/view/i/c/m;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (m) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/adchoices/m;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/h;->a(Lcom/facebook/ads/internal/view/i/c/h;)Lcom/facebook/ads/internal/view/i/c/m;");
        m checkBox = safedk_h_a_9b5cb6ffc81ad7f4add25259295c43ca(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;->a(Lcom/facebook/ads/internal/view/i/c/h;)Lcom/facebook/ads/internal/view/i/c/m;");
        return checkBox;
    }

    /**
     * Raw field read with no logging, SDK check or timing.
     */
    static m safedk_h_a_9b5cb6ffc81ad7f4add25259295c43ca(h view) {
        return view.button;
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/h;->a()V");
        safedk_h_a_d510a9c8af2b3127a951511c41cfa145();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/h;->b()V");
        safedk_h_b_82f4e4fbedfc944ae2906c6cb63f7cb6();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;->b()V");
    }

    /**
     * super.a() runs first, before this class adds its own wiring. The event-bus subscription
     * happens only if a video view is present at this moment; if one appears later, the listeners
     * are never registered by this call.
     */
    protected void safedk_h_a_d510a9c8af2b3127a951511c41cfa145() {
        super.a();
        this.button.setOnTouchListener(this);
        setOnTouchListener(this);
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(this.preparedListener, this.completedListener, this.pausedListener, this.startedListener);
        }
    }

    /**
     * This is the mirror of the a() body in reverse order: it unsubscribes, then clears both touch
     * listeners, and calls super.b() last, whereas a() calls super.a() first.
     */
    protected void safedk_h_b_82f4e4fbedfc944ae2906c6cb63f7cb6() {
        if (getVideoView() != null) {
            // The listeners are passed in the reverse of the order used for subscription.
            getVideoView().getEventBus().b(this.startedListener, this.pausedListener, this.completedListener, this.preparedListener);
        }
        setOnTouchListener(null);
        this.button.setOnTouchListener(null);
        super.b();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        // The delegate's result is returned unchanged, so whether the event is consumed depends
        // only on the delegate.
        boolean handled = safedk_h_onTouch_30037ec87013d439f43a380101f5e555(view, motionEvent);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/h;->onTouch(Landroid/view/View;Landroid/view/MotionEvent;)Z");
        return handled;
    }

    public boolean safedk_h_onTouch_30037ec87013d439f43a380101f5e555(View view, MotionEvent motionEvent) {
        // Only the release (ACTION_UP) acts; down and move events return false so a
        // single tap triggers at most one state change.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        VideoView videoView = getVideoView();
        // With no video view attached there is nothing to control, so the event is left for other
        // handlers.
        if (videoView == null) {
            return false;
        }
        // Touch-up in state c, e or g asks the video view to start via play(a.b) and consumes the
        // event; touch-up in state d calls setPlaying(true) but still returns false, so the event keeps
        // propagating. Any other state is ignored.
        if (videoView.getState() == com.facebook.ads.internal.view.i.d.d.c || videoView.getState() == com.facebook.ads.internal.view.i.d.d.e || videoView.getState() == com.facebook.ads.internal.view.i.d.d.g) {
            // Asks the video view to play with argument a.b; the touch is consumed so no further
            // handler sees this release.
            videoView.play(com.facebook.ads.internal.view.i.a.a.b);
            return true;
        } else if (videoView.getState() != com.facebook.ads.internal.view.i.d.d.d) {
            return false;
        } else {
            // Marks the video as playing without calling play, and does not consume the touch.
            videoView.setPlaying(true);
            return false;
        }
    }
}
