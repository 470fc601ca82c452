/*
 * A round ImageView that toggles a VideoView's volume between 0.0 and 1.0 on click and swaps its
 * bitmap to match whether that volume is 0.0. a(VideoView) stores the view and subscribes
 * stateListener to its event bus, so each w event re-runs a() to resync the bitmap; b(VideoView)
 * unsubscribes and clears the field. Each wrapper runs its matching safedk_ body between
 * StartTimeStats measurements only when DexBridge.isSDKEnabled passes; otherwise the body is
 * skipped and onMeasure reports a 0x0 size.
 */
package com.facebook.ads.internal.view.adchoices;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.view.i.VideoView;
import com.facebook.ads.internal.view.i.b.w;
import com.facebook.ads.internal.view.i.b.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Round mute toggle for a video view; it only acts while a video view is attached through a(VideoView),
 * and clicks do nothing before that.
 */
public class f extends ImageView implements com.facebook.ads.internal.view.i.a.b {
    /**
     * Set once in the static initializer and truncated to whole pixels: density 2.0 gives 8, 1.5
     * gives 6, 0.75 gives 3; it stays 0 if the SDK check fails there.
     */
    private static int padding = 0;
    /**
     * The same instance is added in a(VideoView) and removed in b(VideoView); removal passes this
     * exact object, so it must not be replaced while attached.
     */
    private x stateListener = new x() {
        @Override
        public void a(w videoStateEvent) {
            // Re-reads the volume through a() on each event, so the bitmap follows the volume at
            // event time and not only after clicks.
            f.this.a();
        }
    };
    private Paint circlePaint = new Paint();
    @Nullable
    private VideoView videoView;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;-><clinit>()V");
            safedk_f_clinit_46ab797464b0a3b9ffe81664e9fdd9e3();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;-><clinit>()V");
        }
    }

    // Padding of 4dp converted to pixels.
    static void safedk_f_clinit_46ab797464b0a3b9ffe81664e9fdd9e3() {
        padding = (int) (Resources.getSystem().getDisplayMetrics().density * 4.0f);
    }

    public f(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Paint color, tint, padding, the initial bitmap and the click handler are all set only when
     * startMeasureIfSDKEnabled returns true; otherwise the view has none of them and clicks do
     * nothing.
     */
    private f(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/f;-><init>(Landroid/content/Context;)V")) {
            this.circlePaint.setColor(-1728053248);
            setColorFilter(Color.WHITE);
            setPadding(padding, padding, padding, padding);
            // Sets the bitmap before any video view is attached, because a() leaves the image
            // alone while videoView is null.
            c();
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (f.this.videoView != null) {
                        // Flips by the muted test: volume 0.0 becomes 1.0, while any other volume,
                        // such as 0.5, becomes 0.0, so a partly lowered volume is muted rather
                        // than raised.
                        if (f.this.b()) {
                            f.this.videoView.setVolume(1.0f);
                        } else {
                            f.this.videoView.setVolume(0.0f);
                        }
                        // From 0.0 to 1.0, b() is now false and c() sets the b.g bitmap; from 0.5
                        // to 0.0, b() is true and the b.h bitmap is set.
                        f.this.a();
                    }
                }
            });
        }
    }

    public final void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;->a()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;->a()V");
            safedk_f_a_a72b803c0176e5a327dc6f87edfcdbad();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;->a()V");
        }
    }

    /**
     * With no video view the current image is kept; otherwise the bitmap depends only on whether
     * the volume is exactly 0.0.
     */
    public void safedk_f_a_a72b803c0176e5a327dc6f87edfcdbad() {
        if (this.videoView != null) {
            if (b()) {
                setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.h));
            } else {
                c();
            }
        }
    }

    /**
     * Also returns false when the SDK check fails, which the click handler would treat as not
     * muted.
     */
    private boolean b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;->b()Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return false;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;->b()Z");
        boolean muted = safedk_f_b_557d6c6a214e50843c6c1ff504600586();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;->b()Z");
        return muted;
    }

    private boolean safedk_f_b_557d6c6a214e50843c6c1ff504600586() {
        return this.videoView != null && this.videoView.getVolume() == 0.0f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero size when the SDK check fails means the view takes no space in its layout.
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void a(VideoView videoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;->a(Lcom/facebook/ads/internal/view/i/a;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;->a(Lcom/facebook/ads/internal/view/i/a;)V");
            safedk_f_a_0cdda3612d25dfa5e7f565f4bb605096(videoView);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;->a(Lcom/facebook/ads/internal/view/i/a;)V");
        }
    }

    /**
     * The listener is registered on the new view's bus, but any earlier view's listener is not
     * removed here; b(VideoView) must run first to detach it.
     */
    public void safedk_f_a_0cdda3612d25dfa5e7f565f4bb605096(VideoView videoView) {
        // Null is stored too, which leaves clicks and a() inert just as b(VideoView) does.
        this.videoView = videoView;
        if (videoView != null) {
            videoView.getEventBus().a(this.stateListener);
        }
    }

    @Override
    public void b(VideoView videoView) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;->b(Lcom/facebook/ads/internal/view/i/a;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;->b(Lcom/facebook/ads/internal/view/i/a;)V");
            safedk_f_b_227a8ad5c4787a12e4f82bb42c434be3(videoView);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;->b(Lcom/facebook/ads/internal/view/i/a;)V");
        }
    }

    public void safedk_f_b_227a8ad5c4787a12e4f82bb42c434be3(VideoView videoView) {
        // The argument is ignored; removal uses the stored view's bus, and clearing the field
        // afterwards makes later clicks and a() calls do nothing.
        if (this.videoView != null) {
            this.videoView.getEventBus().b(this.stateListener);
        }
        this.videoView = null;
    }

    // Draws a translucent circle behind the icon.
    protected void safedk_f_onDraw_6b5d295375592f8c4401fa2d15ad780a(Canvas canvas) {
        // Integer halves make the radius the shorter half-side: a 40x30 view gets center (20, 15)
        // and radius 15. The circle is drawn before super.onDraw so the bitmap is painted over it.
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.drawCircle(centerX, centerY, Math.min(centerX, centerY), this.circlePaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_f_onDraw_6b5d295375592f8c4401fa2d15ad780a(canvas);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;->onDraw(Landroid/graphics/Canvas;)V");
    }

    private void c() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/f;->c()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/f;->c()V");
            safedk_f_c_7f493c69c6ab06a79ed29c591e832a1d();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/f;->c()V");
        }
    }

    private void safedk_f_c_7f493c69c6ab06a79ed29c591e832a1d() {
        setImageBitmap(com.facebook.ads.internal.w.c.c.a(com.facebook.ads.internal.w.c.b.g));
    }
}
