/*
 * Builds a small rounded, translucent black badge that shows an icon and a hidden single-line
 * text, and moves between two states on taps. Class a holds one a_2 as its only child; a_2 keeps
 * the URLs, the expanded flag and the child views. A first ACTION_DOWN widens the badge over 300
 * ms so the text shows. Three seconds after that animation ends, a posted check narrows the badge
 * again if it is still flagged as expanded, and the flag is cleared only when the collapse
 * animation finishes. A tap while expanded hands on the click and tracking URLs instead of
 * animating, and the private constructors, the static helpers and both onMeasure overrides first
 * ask DexBridge whether the SDK is enabled and skip their work if not.
 */
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class a extends com.facebook.ads.internal.view.i.a.c {
    /**
     * The only child view; it stays null when the constructor's SDK check fails, because the
     * constructor returns before creating it.
     */
    private a_2 label;

    public a(Context context, String clickUrl, String impressionUrl, float[] corners) {
        this(context, clickUrl, impressionUrl, corners, logConstruction());
        // The timing started inside the private constructor is stopped here whether or not that
        // constructor got past its SDK check.
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
    }

    private a(Context context, String clickUrl, String impressionUrl, float[] corners, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
        // startMeasureIfSDKEnabled both tests the SDK flag and starts the timing; on false this
        // view is left with no children.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V")) {
            return;
        }
        // The text is fixed to "AdChoices". a_2 takes the click URL before the corners and the
        // impression URL last, where it is stored as the tracking URL.
        this.label = new a_2(context, "AdChoices", clickUrl, corners, impressionUrl);
        if (this.label != null) {
            addView(this.label);
        }
    }

    // Logs the construction ahead of the delegating constructor call, which must come first
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[F)V");
        return StartTimeStats.getInstance();
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With the SDK disabled the view reports a 0x0 size, whatever the parent offers.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    /**
     * Badge view holding the icon, the text and the tap state; the nested animation and listener
     * classes reach its state only through the static helpers below, each of which repeats the SDK
     * check.
     */
    public static class a_2 extends RelativeLayout {

        private DisplayMetrics displayMetrics;

        /**
         * True from the moment expand() starts its animation until the collapse animation ends; it
         * decides whether a tap animates the badge or passes on the click URL.
         */
        private boolean expanded = false;
        private ImageView icon;
        /**
         * Measured by expand() and collapse() to size their animations, so both compute the same
         * width as long as the text and its size stay the same.
         */
        private String text;
        private TextView textView;

        private String trackingUrl;

        /**
         * Used only when an expanded badge is tapped; if it is null or empty the tap is still
         * consumed and nothing else happens.
         */
        private String clickUrl;

        public a_2(Context context, String text, String clickUrl, float[] corners, String trackingUrl) {
            this(context, text, clickUrl, corners, trackingUrl, logLabelConstruction());
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
        }

        private a_2(Context context, String text, String clickUrl, float[] corners, String trackingUrl, StartTimeStats stats) {
            super(context);
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
            if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V")) {
                return;
            }
            this.text = text;
            this.clickUrl = clickUrl;
            this.trackingUrl = trackingUrl;
            // Density turns every dp value below into pixels; at density 2.0, for example, the
            // 16dp icon becomes 32 px.
            this.displayMetrics = context.getResources().getDisplayMetrics();
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.BLACK);
            bg.setAlpha(178);
            // corners must hold at least four dp radii. GradientDrawable wants an x and y radius
            // for each corner in top-left, top-right, bottom-right, bottom-left order, so each
            // value is used twice: corners[0] = 3 at density 2.0 gives 6 px for both radii of the
            // top-left corner.
            bg.setCornerRadii(new float[]{corners[0] * this.displayMetrics.density, corners[0] * this.displayMetrics.density, corners[1] * this.displayMetrics.density, corners[1] * this.displayMetrics.density, corners[2] * this.displayMetrics.density, corners[2] * this.displayMetrics.density, corners[3] * this.displayMetrics.density, corners[3] * this.displayMetrics.density});
            x.a(this, bg);
            setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_DOWN is handled. Returning false for the other actions lets
                    // them pass through, so each tap acts once.
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        return false;
                    }
                    // The flag is read through the static helper, so with the SDK disabled it
                    // reads false and expandLabel then returns without animating.
                    if (isExpanded(a_2.this)) {
                        // Because the flag stays true until the collapse animation ends, a tap
                        // while the badge is shrinking also takes this branch.
                        if (!TextUtils.isEmpty(getClickUrl(a_2.this))) {
                            // The click URL is parsed into a Uri and passed, with the context and
                            // the tracking URL, to the static g.a call.
                            com.facebook.ads.internal.w.e.g.a(new com.facebook.ads.internal.w.e.g(), getContext(), Uri.parse(getClickUrl(a_2.this)), getTrackingUrl(a_2.this));
                        }
                    } else {
                        expandLabel(a_2.this);
                    }
                    // The tap is consumed in both branches, even when the click URL is empty.
                    return true;
                }
            });
            this.icon = new ImageView(getContext());
            this.icon.setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.e));
            if (this.icon != null) {
                addView(this.icon);
            }
            // The icon is 16dp square, anchored to the parent's left edge and centred
            // vertically.
            LayoutParams iconParams = new LayoutParams(Math.round(16.0f * this.displayMetrics.density), Math.round(16.0f * this.displayMetrics.density));
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            iconParams.setMargins(Math.round(4.0f * this.displayMetrics.density), Math.round(2.0f * this.displayMetrics.density), Math.round(2.0f * this.displayMetrics.density), Math.round(2.0f * this.displayMetrics.density));
            this.icon.setLayoutParams(iconParams);
            this.textView = new TextView(getContext());
            if (this.textView != null) {
                addView(this.textView);
            }
            LayoutParams textViewParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The width is forced to 0 right after WRAP_CONTENT, so the text starts hidden and
            // gains width only from the animations' per-frame updates.
            textViewParams.width = 0;
            // The 20dp margin clears the icon, whose 4dp left margin plus 16dp width end at 20dp.
            textViewParams.leftMargin = (int) (20.0f * this.displayMetrics.density);
            textViewParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textViewParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            this.textView.setLayoutParams(textViewParams);
            this.textView.setSingleLine();
            this.textView.setText(this.text);
            // setTextSize(float) takes sp, while expand() and collapse() later read getTextSize(),
            // which is in pixels, to measure the text.
            this.textView.setTextSize(10.0f);
            this.textView.setTextColor(-4341303);
            // Keeps the collapsed badge at least 20dp by 18dp; at density 1.5 that is 30 by 27 px.
            setMinimumWidth(Math.round(20.0f * this.displayMetrics.density));
            setMinimumHeight(Math.round(18.0f * this.displayMetrics.density));
        }

        // Logs the construction ahead of the delegating constructor call, which must come first
        private static StartTimeStats logLabelConstruction() {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;-><init>(Landroid/content/Context;Ljava/lang/String;Ljava/lang/String;[FLjava/lang/String;)V");
            return StartTimeStats.getInstance();
        }

        /**
         * Returns false with the SDK disabled, which sends the touch handler down the expand path
         * and makes the delayed check skip collapsing.
         */
        static boolean isExpanded(a_2 label) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->a(Lcom/facebook/ads/internal/view/i/c/a$a;)Z");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return false;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->a(Lcom/facebook/ads/internal/view/i/c/a$a;)Z");
            boolean expanded = label.expanded;
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->a(Lcom/facebook/ads/internal/view/i/c/a$a;)Z");
            return expanded;
        }

        /**
         * Returns the value passed in; with the SDK disabled the flag is left unchanged and false
         * is returned.
         */
        static boolean setExpanded(a_2 label, boolean expanded) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->a(Lcom/facebook/ads/internal/view/i/c/a$a;Z)Z");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return false;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->a(Lcom/facebook/ads/internal/view/i/c/a$a;Z)Z");
            label.expanded = expanded;
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->a(Lcom/facebook/ads/internal/view/i/c/a$a;Z)Z");
            return expanded;
        }

        /**
         * With the SDK disabled this returns the object built by DexBridge.generateEmptyObject
         * instead of the stored click URL.
         */
        static String getClickUrl(a_2 label) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->b(Lcom/facebook/ads/internal/view/i/c/a$a;)Ljava/lang/String;");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->b(Lcom/facebook/ads/internal/view/i/c/a$a;)Ljava/lang/String;");
            String url = label.clickUrl;
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->b(Lcom/facebook/ads/internal/view/i/c/a$a;)Ljava/lang/String;");
            return url;
        }

        /**
         * Same pattern as getClickUrl, for the URL passed along with it on a tap.
         */
        static String getTrackingUrl(a_2 label) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->c(Lcom/facebook/ads/internal/view/i/c/a$a;)Ljava/lang/String;");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->c(Lcom/facebook/ads/internal/view/i/c/a$a;)Ljava/lang/String;");
            String url = label.trackingUrl;
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->c(Lcom/facebook/ads/internal/view/i/c/a$a;)Ljava/lang/String;");
            return url;
        }

        /**
         * Runs expand() under timing; does nothing when the SDK is disabled.
         */
        static void expandLabel(a_2 label) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->d(Lcom/facebook/ads/internal/view/i/c/a$a;)V");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->d(Lcom/facebook/ads/internal/view/i/c/a$a;)V");
            label.expand();
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->d(Lcom/facebook/ads/internal/view/i/c/a$a;)V");
        }

        /**
         * Both animations call this on every frame; with the SDK disabled it returns a new
         * TextView built on the application context rather than the badge's own.
         */
        static TextView getTextView(a_2 label) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->e(Lcom/facebook/ads/internal/view/i/c/a$a;)Landroid/widget/TextView;");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return new TextView(SafeDK.getInstance().getApplicationContext());
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->e(Lcom/facebook/ads/internal/view/i/c/a$a;)Landroid/widget/TextView;");
            TextView view = label.textView;
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->e(Lcom/facebook/ads/internal/view/i/c/a$a;)Landroid/widget/TextView;");
            return view;
        }

        /**
         * Reached from the delayed check in AutoCollapseListener; runs collapse() under timing.
         */
        static void collapseLabel(a_2 label) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/a$a;->f(Lcom/facebook/ads/internal/view/i/c/a$a;)V");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                return;
            }
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.facebook.ads",
                    "Lcom/facebook/ads/internal/view/i/c/a$a;->f(Lcom/facebook/ads/internal/view/i/c/a$a;)V");
            label.collapse();
            stats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/a$a;->f(Lcom/facebook/ads/internal/view/i/c/a$a;)V");
        }

        /**
         * Widens the badge from its current width by the text width plus 4dp.
         */
        private void expand() {
            Paint textPaint = new Paint();
            textPaint.setTextSize(this.textView.getTextSize());
            // Example: text measuring 100 px at density 2.0 gives round(100 + 8) = 108, so a 44 px
            // badge animates to 152 px while the text view grows from 0 to 108 px.
            int textViewWidth = Math.round(textPaint.measureText(this.text) + (4.0f * this.displayMetrics.density));
            int fullWidth = getWidth();
            // The flag is set before the animation starts, so a tap during the expansion already
            // takes the click branch.
            this.expanded = true;
            Animation animation = new ExpandAnimation(this, fullWidth, fullWidth + textViewWidth);
            animation.setAnimationListener(new AutoCollapseListener(this));
            animation.setDuration(300);
            // Fill-after keeps the final transformation once the animation ends; the widths also
            // persist in the layout params set on each frame.
            animation.setFillAfter(true);
            startAnimation(animation);
        }

        /**
         * Reverses expand(): it recomputes the same text width and shrinks from the current width,
         * e.g. 152 back to 44 px. It does not clear the flag; CollapseEndListener does that when
         * the animation ends.
         */
        private void collapse() {
            Paint textPaint = new Paint();
            textPaint.setTextSize(this.textView.getTextSize());
            int textViewWidth = Math.round(textPaint.measureText(this.text) + (4.0f * this.displayMetrics.density));
            int fullWidth = getWidth();
            Animation animation = new CollapseAnimation(this, fullWidth, fullWidth - textViewWidth);
            animation.setAnimationListener(new CollapseEndListener(this));
            animation.setDuration(300);
            animation.setFillAfter(true);
            startAnimation(animation);
        }

        @Override // android.view.View
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                setMeasuredDimension(0, 0);
                return;
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * Expand animation of the label: widens it and its text from one width to another.
         */
        private static class ExpandAnimation extends Animation {
            final a.a_2 label;
            final int from;
            final int to;

            ExpandAnimation(a.a_2 label, int from, int to) {
                this.label = label;
                this.from = from;
                this.to = to;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Linear in the interpolated time: halfway from 44 to 152 gives 44 + 108 * 0.5 =
                // 98, and the int cast drops any fraction.
                int width = (int) (from + (to - from) * interpolatedTime);
                label.getLayoutParams().width = width;
                label.requestLayout();
                // The text view gets only the width added beyond the start, so it goes from 0 to
                // to - from.
                a.a_2.getTextView(label).getLayoutParams().width = width - from;
                a.a_2.getTextView(label).requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the framework that this animation changes the view's bounds, since it
                // resizes the view through its layout params on every frame.
                return true;
            }
        }

        private static class AutoCollapseListener implements Animation.AnimationListener {
            final a.a_2 label;

            AutoCollapseListener(a.a_2 label) {
                this.label = label;
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // new Handler() binds to the looper of the thread running this callback; the 3000
                // ms delay counts from the end of the expand animation.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The check skips collapsing if the flag was cleared before the delay ran
                        // out.
                        if (a.a_2.isExpanded(label)) {
                            a.a_2.collapseLabel(label);
                        }
                    }
                }, 3000);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        }

        /**
         * Collapse animation of the label: narrows it and its text from one width to another.
         */
        static class CollapseAnimation extends Animation {
            final a.a_2 label;
            final int from;
            final int to;

            CollapseAnimation(a.a_2 label, int from, int to) {
                this.label = label;
                this.from = from;
                this.to = to;
            }

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Same linear step as the expansion, going the other way: from the wide width down
                // to the narrow one.
                int width = (int) (from + (to - from) * interpolatedTime);
                label.getLayoutParams().width = width;
                label.requestLayout();
                // width - to starts at from - to, which is the text width, and falls to 0 at the
                // end, mirroring the expand animation.
                a.a_2.getTextView(label).getLayoutParams().width = width - to;
                a.a_2.getTextView(label).requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        }

        /**
         * Listener for the end of the collapse animation: the label counts as collapsed again.
         */
        private static class CollapseEndListener implements Animation.AnimationListener {
            final a.a_2 label;

            CollapseEndListener(a.a_2 label) {
                this.label = label;
            }

            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                // Clearing the flag only here means the next tap after the badge has fully shrunk
                // expands it again instead of passing on the click URL.
                a.a_2.setExpanded(label, false);
            }

            public void onAnimationRepeat(Animation animation) {
            }
        }
    }
}
