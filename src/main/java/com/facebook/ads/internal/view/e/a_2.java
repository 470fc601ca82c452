/*
 * Builds a centered bold white text label over a rounded rectangle filled with the caller's color,
 * and turns a click on it into an ad action for the given link. The constructor, onDraw and
 * onInterceptTouchEvent each wrap their work in a StartTimeStats start and stop measure pair, and
 * the stop runs before the normal return. When DexBridge reports the monitored SDK disabled, the
 * constructor returns before building any child or paint, onMeasure reports zero size, and the
 * drawing and touch overrides fall back to plain RelativeLayout behavior. While enabled, every
 * intercepted touch goes first to the ad model, and a click parses the link, posts it on the video
 * view's event bus and runs the action built from it.
 */
package com.facebook.ads.internal.view.e;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.k;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Rounded button with a text label that opens a link when clicked.
 */
public class a_2 extends RelativeLayout {
    private String url;
    /**
     * Reused drawing rectangle, reset to the view's current size on each onDraw so no rectangle is
     * allocated per frame.
     */
    private RectF bounds;
    /**
     * Fill paint holding the color passed to the constructor; it paints the rounded background.
     */
    private Paint fillPaint;
    /**
     * Receives every intercepted touch event while the SDK is enabled; its e() value also feeds
     * the touch entry of a click's client info.
     */
    private w adModel;
    private com.facebook.ads.internal.view.i.VideoView viewController;


    public a_2(Context context, w adModel, String url, String text,
                          int color, com.facebook.ads.internal.view.i.VideoView viewController,
                          com.facebook.ads.internal.s.c adConfig, String placementId) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/w/b/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/i/a;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
        StartTimeStats instance = StartTimeStats.getInstance();
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/w/b/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/i/a;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
        // The view stays empty while the monitored SDK is disabled
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/w/b/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/i/a;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V")) {
            instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/w/b/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/i/a;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
            return;
        }

        this.adModel = adModel;
        this.url = url;
        this.viewController = viewController;
        // The only child: 16 sp bold white text, centered by the gravity set below.
        TextView text1 = new TextView(context);
        text1.setTextColor(Color.WHITE);
        text1.setTextSize(16);
        text1.setText(text);
        text1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        setGravity(Gravity.CENTER);

        if (text1 != null)
            addView(text1);

        fillPaint = new Paint();
        fillPaint.setStyle(Style.FILL);
        fillPaint.setColor(color);

        bounds = new RectF();

        x.a((View) this, 0);
        // The listener reads the captured constructor arguments rather than the fields.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri linkUrl = Uri.parse(url);
                    // The parsed link is posted to the video view's event bus before the action is
                    // built, so the bus sees the click even if building or running the action then
                    // fails.
                    viewController.getEventBus().a(new com.facebook.ads.internal.view.i.b.b(linkUrl));
                    Map<String, String> clientInfo = new HashMap<String, String>();
                    // The client info sent with the action holds a single touch entry, computed by
                    // k.a from the ad model's e() value.
                    clientInfo.put("touch",
                            k.a(adModel.e()));
                    com.facebook.ads.internal.a.b adAction =
                            com.facebook.ads.internal.a.c.a(
                                    getContext(),
                                    adConfig,
                                    placementId,
                                    linkUrl,
                                    clientInfo);
                    // A null action means no handler was built for this link, and the click then
                    // does nothing more.
                    if (adAction != null) {
                        adAction.a();
                    }
                } catch (ActivityNotFoundException e) {
                    // The link had no activity to open it; this narrower catch must precede the
                    // Exception catch, as Java requires, and it logs the failing url.
                    Log.e(
                            String.valueOf(a_2.class),
                            "Error while opening " + url,
                            e);
                } catch (Exception e) {
                    // Any other exception from parsing, posting or the action is logged here
                    // instead of propagating out of onClick.
                    Log.e(String.valueOf(a_2.class), "Error executing action", e);
                }
            }
        });
        instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;-><init>(Landroid/content/Context;Lcom/facebook/ads/internal/w/b/w;Ljava/lang/String;Ljava/lang/String;ILcom/facebook/ads/internal/view/i/a;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;)V");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onDraw(canvas);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/e/a;->onDraw(Landroid/graphics/Canvas;)V");
        // Corner radius is 10 dp converted to pixels; at density 2.0 that is 20 px.
        float radius = 10 * getContext().getResources().getDisplayMetrics().density;
        bounds.set(0, 0, getWidth(), getHeight());
        // The fill is painted before super.onDraw, and children draw after onDraw, so the text
        // sits on top of it.
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);

        super.onDraw(canvas);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->onDraw(Landroid/graphics/Canvas;)V");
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

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/e/a;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            // While disabled, the default still runs but its result is ignored and the event is
            // never intercepted.
            super.onInterceptTouchEvent(event);
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads",
                "Lcom/facebook/ads/internal/view/e/a;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        // Each event reaches the ad model, with the root view and this view, before the default
        // intercept decision.
        adModel.a(event, this.getRootView(), this);
        // Returning the default result keeps touches flowing to the child and to the click
        // listener.
        boolean intercepted = super.onInterceptTouchEvent(event);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/e/a;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
    }
}
