/*
 * Draws a filled circle behind a centred m instance held in button, in a 72 dp square view, and
 * turns taps on the view into play and setPlaying calls on the video view. In a(), three listener
 * fields go to the video view's event bus and a PlayPauseClickListener is set; b() clears the
 * click listener and passes the listeners to the bus's b(). The listeners update the button's
 * checked state, and the click handler maps the video view's d state through StateSwitchMap to a
 * switch case. Both reach the button and video view only through static accessors that log, time
 * the access and check DexBridge.
 */
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.adchoices.m;
import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.d.d;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class l extends com.facebook.ads.internal.view.i.a.c {
    /**
     * Two of the three listeners set the button checked, on b.i and b.c events, and only
     * startedListener clears it, on a b.k event; so after a b.k event the button stays unchecked
     * until a b.i or b.c event arrives.
     */
    private com.facebook.ads.internal.view.i.b.j pausedListener = new com.facebook.ads.internal.view.i.b.j() {
        @Override
        public void a(final com.facebook.ads.internal.view.i.b.i event) {
            l.getButton(l.this).setChecked(true);
        }
    };
    private com.facebook.ads.internal.view.i.b.l startedListener = new com.facebook.ads.internal.view.i.b.l() {
        @Override
        public void a(final com.facebook.ads.internal.view.i.b.k event) {
            l.getButton(l.this).setChecked(false);
        }
    };
    private com.facebook.ads.internal.view.i.b.d completedListener = new com.facebook.ads.internal.view.i.b.d() {
        @Override
        public void a(final com.facebook.ads.internal.view.i.b.c event) {
            l.getButton(l.this).setChecked(true);
        }
    };
    /**
     * Null only when the constructor returned early; otherwise set once there and never replaced
     * in this class.
     */
    private m button;
    /**
     * Fill paint used by onDraw; its colour is fixed by darkCircle in the constructor.
     */
    private Paint circlePaint;

    public l(final Context context) {
        // Chains through the private l(Context, StartTimeStats) to l(Context, false), so this form
        // always draws the white, 80% opaque circle. The log call sits in the argument because
        // Java allows nothing before this(...), and each public constructor's stopMeasure runs
        // after the inner constructors return.
        this(context, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;)V");
    }

    private l(final Context context, final StartTimeStats stats) {
        this(startInit(context,
                "FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;)V",
                "com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;)V"), false);
    }

    public l(final Context context, final boolean darkCircle) {
        this(context, darkCircle, logExecution("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;Z)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;Z)V");
    }

    /**
     * When the SDK is disabled this returns early, so button and circlePaint stay null. onMeasure
     * then gives the view zero size, and onDraw falls back to the base draw without using circlePaint.
     */
    private l(final Context context, final boolean darkCircle, final StartTimeStats stats) {
        // Only the Context goes to the superclass; no attributes or style are passed.
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;Z)V");
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/l;-><init>(Landroid/content/Context;Z)V")) {
            return;
        }
        this.button = new m(context, darkCircle);
        final DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        // The button is 23.76 dp square, truncated to whole pixels: at density 2.0 that is 47.52,
        // cast to 47 px; at density 3.0 it is 71.28, cast to 71 px.
        final RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (23.76 * displayMetrics.density), (int) (23.76 * displayMetrics.density));
        buttonParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.button.setLayoutParams(buttonParams);
        // The button starts checked and is not clickable itself; the click listener installed in
        // a() belongs to this view, not to the button.
        this.button.setChecked(true);
        this.button.setClickable(false);
        (this.circlePaint = new Paint()).setStyle(Paint.Style.FILL);
        // darkCircle picks the fill behind the button: a fixed translucent colour, or white with its
        // alpha set to 204 of 255, which is 80% opaque.
        if (darkCircle) {
            this.circlePaint.setColor(-1728053248);
        } else {
            this.circlePaint.setColor(Color.WHITE);
            this.circlePaint.setAlpha(204);
        }
        // The view gets a transparent background before the button is added. The cast picks
        // x.a(View, int), which sets a colour, over x.a(ViewGroup, int).
        x.a((View) this, Color.TRANSPARENT);
        if (this.button != null) {
            this.addView(this.button);
        }
        this.setGravity(Gravity.CENTER);
        // At density 2.0 this view is 144 px square, so with no padding onDraw draws a circle of
        // radius 72 px behind the 47 px button.
        final RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams((int) (72.0 * displayMetrics.density), (int) (72.0 * displayMetrics.density));
        viewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(viewParams);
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

    /**
     * Gives the listeners access to the button. With the SDK disabled it returns a generated
     * placeholder m, so the setChecked calls in the listeners act on that placeholder and not on
     * button.
     */
    static m getButton(final l view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->a(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/c/m;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (m) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/adchoices/m;");
        }
        // The field read is timed between startMeasure and stopMeasure under this accessor's own
        // key.
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/l;->a(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/c/m;");
        final m button = safedk_l_a_3c550b28c1b97a54ed912016a7748f02(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->a(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/c/m;");
        return button;
    }

    /**
     * getVideoViewToCheck, getVideoViewForState, getVideoViewToPlay and getVideoViewToPause all
     * return getVideoView(). When the SDK is disabled they return a generated placeholder instead,
     * so the click listener's null check does not stop the click in that state.
     */
    static VideoView getVideoViewToCheck(final l view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->b(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (VideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/VideoView;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/l;->b(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        final VideoView videoView = safedk_l_b_3abe3445ee6e2c7724ea010cb80fec74(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->b(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        return videoView;
    }

    /**
     * Same steps as getVideoViewToCheck; only the log and timing key differ, so the three lookups
     * a tap makes are logged and timed separately.
     */
    static VideoView getVideoViewForState(final l view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->c(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (VideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/VideoView;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/l;->c(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        final VideoView videoView = safedk_l_c_79fbd64bae16b55b0ddd7e7131d8209c(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->c(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        return videoView;
    }

    static VideoView getVideoViewToPlay(final l view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->d(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (VideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/VideoView;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/l;->d(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        final VideoView videoView = safedk_l_d_106d2de681f5a719a2690846eb7a8fcd(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->d(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        return videoView;
    }

    static VideoView getVideoViewToPause(final l view) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->e(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return (VideoView) DexBridge.generateEmptyObject("Lcom/facebook/ads/internal/view/i/VideoView;");
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/l;->e(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        final VideoView videoView = safedk_l_e_a0f4de1a731bd3680e338ffafe8f629e(view);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->e(Lcom/facebook/ads/internal/view/i/c/l;)Lcom/facebook/ads/internal/view/i/a;");
        return videoView;
    }

    /**
     * Untimed bodies behind the accessors: this one returns the field, the four below return
     * getVideoView(). They do no SDK check of their own.
     */
    static m safedk_l_a_3c550b28c1b97a54ed912016a7748f02(final l view) {
        return view.button;
    }

    static VideoView safedk_l_b_3abe3445ee6e2c7724ea010cb80fec74(final l view) {
        return view.getVideoView();
    }

    static VideoView safedk_l_c_79fbd64bae16b55b0ddd7e7131d8209c(final l view) {
        return view.getVideoView();
    }

    static VideoView safedk_l_d_106d2de681f5a719a2690846eb7a8fcd(final l view) {
        return view.getVideoView();
    }

    static VideoView safedk_l_e_a0f4de1a731bd3680e338ffafe8f629e(final l view) {
        return view.getVideoView();
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->a()V");
        // With the SDK off only super.a() runs: no listeners reach the event bus and no click
        // listener is set here, so taps on this view do nothing through this class.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/l;->a()V");
        this.safedk_l_a_4c9b2e786be3f3ee4f3709b071c439ba();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->a()V");
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->b()V");
        // With the SDK off only super.b() runs, so a click listener set by an earlier a() stays in
        // place.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/l;->b()V");
        this.safedk_l_b_fe7c1135319b7e8eb7caa0d1071e9f54();
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->b()V");
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/l;->onDraw(Landroid/graphics/Canvas;)V");
        // With the SDK off the circle is skipped; circlePaint may be null then, since the
        // constructor can return before creating it.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        final StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/i/c/l;->onDraw(Landroid/graphics/Canvas;)V");
        this.safedk_l_onDraw_124fc5844999bb7f69bd404819c9a963(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/i/c/l;->onDraw(Landroid/graphics/Canvas;)V");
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
     * super.a() runs before getVideoView() is read. The three listeners go to the event bus's a()
     * together, and the click listener is set even with no video view, in which case onClick
     * returns at its null check.
     */
    protected void safedk_l_a_4c9b2e786be3f3ee4f3709b071c439ba() {
        super.a();
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().a(this.pausedListener, this.startedListener, this.completedListener);
        }
        // A new PlayPauseClickListener is made on each a() call and replaces any listener set
        // before.
        this.setOnClickListener(new PlayPauseClickListener(this));
    }

    /**
     * Undoes a() in reverse: the click listener is cleared first, then the three listeners go to
     * b() in the reverse of the order a() used, and super.b() runs last.
     */
    protected void safedk_l_b_fe7c1135319b7e8eb7caa0d1071e9f54() {
        this.setOnClickListener(null);
        if (this.getVideoView() != null) {
            this.getVideoView().getEventBus().b(this.completedListener, this.startedListener, this.pausedListener);
        }
        super.b();
    }

    protected void safedk_l_onDraw_124fc5844999bb7f69bd404819c9a963(final Canvas canvas) {
        // The radius is half the smaller padded side, by integer division: a 144 by 101 px view
        // with no padding gives min(144, 101) / 2 = 50.
        final int radius = Math.min(this.getWidth() - this.getPaddingLeft() - this.getPaddingRight(), this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) / 2;
        // The centre sits one radius in from the top-left padding, so in a view wider than tall
        // the circle touches the left padding edge rather than sitting in the middle. It is drawn
        // before super.onDraw, so anything the base draw paints lands on top of it.
        canvas.drawCircle(this.getPaddingLeft() + radius, this.getPaddingTop() + radius, radius, this.circlePaint);
        super.onDraw(canvas);
    }

    /**
     * Holds the l it was built for and reaches its video view only through l's static accessors,
     * so a tap that gets to play or setPlaying makes three timed lookups.
     */
    private static class PlayPauseClickListener implements View.OnClickListener {
        final l toggle;

        PlayPauseClickListener(final l view) {
            this.toggle = view;
        }

        @Override
        public void onClick(final View view) {
            // No video view: the tap is ignored before the state is read.
            if (l.getVideoViewToCheck(this.toggle) == null) {
                return;
            }
            // The four states in cases 1 to 4 all call play with the same a.a.b value. State 5 calls
            // setPlaying(true). Any other state does nothing.
            switch (StateSwitchMap.caseByState[l.getVideoViewForState(this.toggle).getState().ordinal()]) {
                case 1:
                case 2:
                case 3:
                case 4:
                    l.getVideoViewToPlay(this.toggle).play(com.facebook.ads.internal.view.i.a.a.b);
                    return;
                case 5:
                    l.getVideoViewToPause(this.toggle).setPlaying(true);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Switch map of PlayPauseClickListener: the states a tap starts playback from are 1 to 4, playing is 5.
     */
    private static class StateSwitchMap {
        /**
         * Sized by d.values().length so any d ordinal indexes in range; Java fills int arrays with
         * 0, so a constant not set below maps to 0 and falls to the switch's default.
         */
        static final int[] caseByState = new int[d.values().length];

        static {
            // Each line maps one constant's ordinal to a case number; keying by ordinal keeps the
            // switch valid whatever order d declares its constants in.
            caseByState[d.a.ordinal()] = 1;
            caseByState[d.c.ordinal()] = 2;
            caseByState[d.e.ordinal()] = 3;
            caseByState[d.g.ordinal()] = 4;
            caseByState[d.d.ordinal()] = 5;
        }
    }
}
