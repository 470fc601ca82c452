package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.o.f;
import com.facebook.ads.internal.view.i.b.o;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Plugin that renders a skip button with a countdown over the video view.
 */
public class i extends com.facebook.ads.internal.view.i.a.c {

    /**
     * TextView that renders a rounded corner graphic in its background
     */
    static private class a extends TextView {

        private Paint fillPaint;
        private Paint borderPaint;
        private RectF rect;

        public a(Context context) {
            this(context, StartTimeStats.getInstance());
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/i$a;-><init>(Landroid/content/Context;)V");
        }
        private a(Context context, StartTimeStats startTimeStats) {
            super(context);
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/i$a;-><init>(Landroid/content/Context;)V");
            if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/i$a;-><init>(Landroid/content/Context;)V")) {return;}

            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            x.a(this, Color.TRANSPARENT);
            // The padding scales with display density so the box keeps the same physical size
            // across screens. At density 2.0 the padding is 18 px by 10 px.
            setTextColor(0xffcccccc);
            setPadding(
                    (int)(9 * metrics.density),
                    (int)(5 * metrics.density),
                    (int)(9 * metrics.density),
                    (int)(5 * metrics.density));
            setTextSize(18);

            borderPaint = new Paint();
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(0xff666666);
            borderPaint.setStrokeWidth(1);
            borderPaint.setAntiAlias(true);

            fillPaint = new Paint();
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(0x8f000000);

            rect = new RectF();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                super.onDraw(canvas);
                return;
            }

            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");
            // If we have no text, we will not render background border / fill
            // in order to make sure we don't show a weird looking black rounded
            // rectangle with no text

            if (getText().length() == 0) {
                StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");
                return;
            }

            // Draw the background and border of the rounded rectangle
            int width = getWidth();
            int height = getHeight();

            // The fill covers the whole view. The stroke is inset by 2 px on each side so the 1 px
            // border sits inside the fill's rounded edge.
            rect.set(0, 0, width, height);
            canvas.drawRoundRect(rect, 6, 6, fillPaint);

            rect.set(2, 2, width - 2, height - 2);
            canvas.drawRoundRect(rect, 6, 6, borderPaint);

            // Now draw the actual text
            super.onDraw(canvas);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/i$a;->onDraw(Landroid/graphics/Canvas;)V");
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // With the SDK disabled, the view measures as 0x0 so it takes no space in the layout.
            if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
                setMeasuredDimension(0, 0);
                return;
            }

            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private int skipAfterSeconds;
    private String skipText;
    private String doneText;
    /**
     * This is the skip label view. skipAllowed becomes true once skipping is allowed, and it is
     * only ever set by the event listener progressListener.
     */
    private a label;

    // from when we should allow the user to skip
    private AtomicBoolean skipAllowed;

    public i(
            Context context,
            int skipAfterSeconds,
            String skipText,
            String doneText) {
        this(context, skipAfterSeconds, skipText, doneText, StartTimeStats.getInstance());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V");
    }

    private i(
            Context context,
            int skipAfterSeconds,
            String skipText,
            String doneText, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V");
        // When the SDK is disabled, construction stops here and the fields, skipAllowed and the label stay
        // null. Every overridden method checks the same flag before touching them.
        if(!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/i;-><init>(Landroid/content/Context;ILjava/lang/String;Ljava/lang/String;)V")) {return;}

        this.skipAfterSeconds = skipAfterSeconds;
        this.skipText = skipText;
        this.doneText = doneText;

        skipAllowed = new AtomicBoolean(false);

        // The label starts as "skipText skipAfterSeconds", before any event arrives. With 5 and
        // "Skip" it reads "Skip 5".
        label = new a(context);
        label.setText(skipText + ' ' + skipAfterSeconds);

        RelativeLayout.LayoutParams
                layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // At this point label has just been assigned, so the check always passes.
        if (label != null) {
            addView(label, layoutParams);
        }
    }

    @Override
    public void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/i;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.a();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/i;->a()V");
        super.a();

        if (getVideoView() != null) {
            getVideoView().getEventBus().a(progressListener);
        }

        // The listener is attached in a() and cleared in b(). Its calls to getVideoView() are
        // checked for null because a click can arrive when no video view is present.
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is clickable from the start, but clicks do nothing until the countdown
                // has finished and set skipAllowed.
                if (!skipAllowed.get()) {
                    Log.i("SkipPlugin",
                            "User clicked skip before the ads is allowed to skip.");
                    return;
                }

                if (getVideoView() != null) {
                    getVideoView().stopPlayback();
                }
            }
        });
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/i;->a()V");
    }

    @Override
    public void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/i;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.b();
            return;
        }

        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/i;->b()V");
        // The listener is cleared only when a video view is present. Without one, it stays
        // attached, but its click handler still does nothing without a video view.
        if (getVideoView() != null) {
            label.setOnClickListener(null);
            getVideoView().getEventBus().b(progressListener);
        }

        super.b();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/i;->b()V");
    }

    /**
     * Listens for o events on the video view's event bus and updates the countdown from the
     * playback position. Once skipAllowed is true it returns at once, so the done text is set only once and
     * skipping, once allowed, is never taken back.
     */
    private f<o> progressListener
            = new f<o>() {
        @Override
        public Class<o> a() {
            return o.class;
        }

        @Override
        public void a(o event) {
            if (skipAllowed.get()) {
                return;
            }


            if (getVideoView() == null) {
                return;
            }

            // Integer division floors the position to whole seconds. With skipAfterSeconds = 5 and a position of
            // 3700 ms this gives 3, so the label shows "skipText 2". The label switches to the
            // done text once the position reaches 5000 ms.
            int videoCurrentSeconds =
                    getVideoView().getCurrentPositionInMillis() / 1000;
            int remainingSeconds =  skipAfterSeconds - videoCurrentSeconds;

            // Zero or a negative value both count as finished. With skipAfterSeconds of 0 or less,
            // the first event enables skipping.
            if (remainingSeconds > 0) {
                label.setText(skipText + " " + remainingSeconds);
            } else {
                label.setText(doneText);
                skipAllowed.set(true);
            }
        }
    };

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // As with the label, the plugin collapses to 0x0 when the SDK is disabled.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
