/*
 * Draws a thin determinate progress bar: a 2-pixel translucent track across the full measured
 * width, under a colored fill clipped from the left that grows with progress on a 0–100 scale.
 * Each overridden entry point (onDraw, onMeasure, setProgress) first checks
 * DexBridge.isSDKEnabled. When the SDK is on, it runs the real work (drawTrack, measureTrack,
 * applyProgress) inside a StartTimeStats measurement; when it is off, it falls back to plain
 * ProgressBar behavior. The static initializer supplies the colors, and the constructor builds the
 * drawables, Rect and Paint, both only while the SDK is enabled. The track stays an empty Rect
 * until measureTrack sizes it, so drawing relies on a measure pass having run first.
 */
package com.facebook.ads.internal.view.titlebar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ThinProgressBar extends ProgressBar {

    /** Colors stay 0 while the SDK is disabled **/
    private static int trackColor;
    /**
     * progressColor fills the clipped progress layer, while trackColor paints the thin track drawn
     * beneath it.
     */
    private static int progressColor;

    /** Track drawing **/
    private Rect progressRect;
    private Paint paint;

    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/b;-><clinit>()V");
        // Class loading runs this block once, and the timing brackets only the color setup.
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats startTimeStats = StartTimeStats.getInstance();
            startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/b/b;-><clinit>()V");
            initColors();
            startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/b;-><clinit>()V");
        }
    }

    /**
     * startMeasureIfSDKEnabled both reports whether the SDK is on and, when it is, opens the
     * timing that the final stopMeasure closes; stopMeasure runs either way, and progressRect and
     * paint stay null when the SDK is off.
     */
    public ThinProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        StartTimeStats startTimeStats = StartTimeStats.getInstance();

        /** Setup only runs while the SDK is enabled **/
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/b/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            /** Determinate progress **/
            setIndeterminate(false);

            /** Setting progress between 0 - 100 **/
            setMax(100);

            /** Setup progressbar drawables **/

            Drawable background = new ColorDrawable(Color.TRANSPARENT);
            // progressColor is read here at construction, so the static initializer must already
            // have set it, which class loading ensures before any instance exists.
            Drawable progress = new ColorDrawable(progressColor);

            // The clip reveals a left-anchored slice of the color in proportion to the level
            // ProgressBar derives from progress/max, so progress 40 of 100 shows the left 40%.
            ClipDrawable progressClip = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);

            // Layer order puts the transparent background under the clipped fill.
            LayerDrawable backgroundLayer = new LayerDrawable(new Drawable[]{background, progressClip});

            /** Setting the progress drawable **/
            setProgressDrawable(backgroundLayer);

            // The Rect starts empty (all zeros) and only gets a size in measureTrack.
            progressRect = new Rect();

            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            // Black at alpha 26 of 255 gives a faint track, roughly 10% opacity, behind the fill.
            paint.setColor(trackColor);
        }

        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/b;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    static void initColors() {
        trackColor = Color.argb(26, 0, 0, 0);
        progressColor = Color.rgb(88, 144, 255);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/b;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/b/b;->onDraw(Landroid/graphics/Canvas;)V");
        drawTrack(canvas);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/b;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/b;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // After a normal measure, the size is forced to 0x0 so the bar takes no space while
            // the SDK is off.
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/b/b;->onMeasure(II)V");
        measureTrack(widthMeasureSpec, heightMeasureSpec);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/b;->onMeasure(II)V");
    }

    /**
     * Paints the track first and the progress drawable second through super.onDraw, so the fill
     * covers the track; it holds the same lock as measureTrack and applyProgress so the Rect and
     * progress cannot change mid-draw.
     */
    protected void drawTrack(Canvas canvas) {
        synchronized (this) {
            canvas.drawRect(progressRect, paint);
            super.onDraw(canvas);
        }
    }

    protected void measureTrack(int widthMeasureSpec, int heightMeasureSpec) {
        synchronized (this) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // The track spans the measured width at a fixed 2-pixel height from the top edge; a
            // 720-pixel-wide bar gets Rect(0, 0, 720, 2).
            progressRect.set(0, 0, getMeasuredWidth(), 2);
        }
    }

    public void applyProgress(int progress) {
        synchronized (this) {
            // Exactly 100 resets the fill to 0 so the bar empties on completion, and other values
            // below 5 are raised to 5 so some fill shows while loading: 0 gives 5, 3 gives 5, 60
            // stays 60, 100 gives 0; ProgressBar clamps anything above max to 100.
            super.setProgress( progress == 100 ? 0 : Math.max(progress, 5));
        }

    }

    @Override
    public void setProgress(int progress) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/b/b;->setProgress(I)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.setProgress(progress);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/b/b;->setProgress(I)V");
        // Routing through applyProgress makes the 5-floor and the 100-reset apply to callers of
        // the standard setter too.
        applyProgress(progress);
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/b/b;->setProgress(I)V");
    }
}
