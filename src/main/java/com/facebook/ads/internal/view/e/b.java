/*
 * Builds a centered bold black text label with 6 dp padding over a white rounded rectangle, and
 * attaches no click or touch handling. The constructor and onDraw wrap their work in
 * StartTimeStats start and stop measure pairs. When DexBridge reports the monitored SDK disabled,
 * the constructor returns before creating the text, paint or rectangle, onMeasure reports zero
 * size, and onDraw does only the default drawing.
 */
package com.facebook.ads.internal.view.e;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Rounded label with padded, non-clickable text.
 */
public class b extends RelativeLayout {
    /**
     * Reused rectangle, reset to the view's current size on every draw.
     */
    private RectF bounds;
    /**
     * White fill paint for the rounded background.
     */
    private Paint fillPaint;

    public b(Context context, String text) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
        // The view stays empty while the monitored SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V")) {
            instance.stopMeasure("Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
            return;
        }

        float scale = context.getResources().getDisplayMetrics().density;
        // The only child: 16 sp bold black text, centered by the gravity set below.
        TextView text1 = new TextView(context);
        text1.setTextColor(Color.BLACK);
        text1.setTextSize(16);
        text1.setText(text);
        text1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        setGravity(Gravity.CENTER);

        // Padding is 6 dp on every side, truncated to whole pixels; at density 1.5 that is 9 px,
        // and at 2.625 it is 15.75, so 15 px.
        int paddingPx = (int)(6.0f * scale);
        text1.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);

        if (text1 != null)
            addView(text1);

        fillPaint = new Paint();
        fillPaint.setStyle(Style.FILL);
        fillPaint.setColor(Color.WHITE);

        bounds = new RectF();
        x.a((View) this, 0);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/e/b;-><init>(Landroid/content/Context;Ljava/lang/String;)V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/b;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/e/b;->onDraw(Landroid/graphics/Canvas;)V");
        // Same 10 dp corner radius; at density 3.0 the corners are 30 px.
        float radius = 10 * getContext().getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        // Background painted before super.onDraw; children draw afterwards, so the padded text
        // sits over it.
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);

        super.onDraw(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/e/b;->onDraw(Landroid/graphics/Canvas;)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Collapse to nothing while the monitored SDK is disabled
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
