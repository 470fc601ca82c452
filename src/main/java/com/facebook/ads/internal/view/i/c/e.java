/*
 * Builds a tappable text label laid over a translucent black backdrop, which on tap opens the URL
 * it was given. The constructor sets up the label, the backdrop paint and the stored click data,
 * but only when DexBridge reports the "com.facebook.ads" SDK enabled; otherwise the view stays
 * empty. a() attaches the click listener and b() removes it, so a() must run before taps do
 * anything. Each overridden method first checks the same enabled flag and falls back to the
 * superclass (or to a zero size) when it is off, wrapping the real work in start/stop timing
 * calls.
 */
package com.facebook.ads.internal.view.i.c;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;

public class e extends com.facebook.ads.internal.view.i.a.c {

    private TextView label;
    private RectF backdropRect;
    private Paint backdropPaint;
    /**
     * Kept as a raw string and parsed only when the label is tapped, so a bad value surfaces at
     * click time, not at construction.
     */
    private String url;
    private com.facebook.ads.internal.s.c eventManager;
    private String placementId;

    public e(Context context, String url, com.facebook.ads.internal.s.c eventManager, String placementId, String text) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Ljava/lang/String;)V");
        final StartTimeStats startTimeStats = StartTimeStats.getInstance();
        // SafeDK logs the construction a second time before it starts measuring
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Ljava/lang/String;)V");

        // When this returns false no field below is set and label stays null, which is why a(),
        // b() and onDraw() must also skip their real bodies when the SDK is disabled.
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Ljava/lang/String;)V")) {
            this.url = url;
            this.eventManager = eventManager;
            this.placementId = placementId;

            final DisplayMetrics dm = context.getResources().getDisplayMetrics();

            label = new TextView(getContext());
            label.setTextColor(Color.LTGRAY);
            label.setTextSize(16);
            // Padding is given in dp and scaled to pixels; at density 2.0 this is 12 px left and
            // right and 8 px top and bottom.
            label.setPadding((int) (6 * dm.density), (int) (4 * dm.density), (int) (6 * dm.density), (int) (4 * dm.density));

            backdropPaint = new Paint();
            backdropPaint.setStyle(Paint.Style.FILL);
            backdropPaint.setColor(Color.BLACK);
            // Alpha 178 of 255 makes the black fill about 70% opaque, so video behind the label
            // still shows through.
            backdropPaint.setAlpha(178);

            backdropRect = new RectF();
            x.a(this, Color.TRANSPARENT);

            label.setText(text);

            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            if (label != null) {
                addView(label, layoutParams);
            }
        }
        // Runs on both branches, so each constructor call that reached this line is closed out
        // whether or not the body ran.
        startTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/i/c/e;-><init>(Landroid/content/Context;Ljava/lang/String;Lcom/facebook/ads/internal/s/c;Ljava/lang/String;Ljava/lang/String;)V");
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/e;->a()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")){
            super.a();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/e;->a()V");
        safedk_e_a_bc9f2a54571b28dbe32bc6eb2962f263();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/e;->a()V");}

    /**
     * Calls super.a() before installing the listener, so superclass setup is done before a tap can
     * arrive.
     */
    protected void safedk_e_a_bc9f2a54571b28dbe32bc6eb2962f263() {
        super.a();
        label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a video view is available, since both the event and the
                // action need it or its context.
                if (getVideoView() == null) {
                    return;
                }

                final Uri uri = Uri.parse(url);
                // The parsed URI is posted on the video view's event bus before the action runs,
                // so listeners hear of the click even if no action is built.
                getVideoView().getEventBus().a(new com.facebook.ads.internal.view.i.b.b(uri));

                // An empty map is passed as the extra parameters; a null result simply means no
                // action is run for this URI.
                final com.facebook.ads.internal.a.b adAction = com.facebook.ads.internal.a.c.a(getContext(), eventManager, placementId, uri, new HashMap<String, String>());
                if (null != adAction) {
                    adAction.a();
                }
            }
        });
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/e;->b()V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")){
            super.b();
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/e;->b()V");
        safedk_e_b_cec8a9de2a260a6241285d3bbfd3841d();
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/e;->b()V");}

    protected void safedk_e_b_cec8a9de2a260a6241285d3bbfd3841d() {
        // Clearing the listener before super.b() stops taps from reaching a click handler after
        // teardown has begun.
        label.setOnClickListener(null);
        super.b();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/e;->onDraw(Landroid/graphics/Canvas;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")){
            super.onDraw(canvas);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/e;->onDraw(Landroid/graphics/Canvas;)V");
        safedk_e_onDraw_e87fa93866653465ac53f6db500a9ef7(canvas);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/e;->onDraw(Landroid/graphics/Canvas;)V");}

    protected void safedk_e_onDraw_e87fa93866653465ac53f6db500a9ef7(Canvas canvas) {
        // The backdrop is resized on every draw to the view's current size, so it follows layout
        // changes without extra bookkeeping.
        backdropRect.set(0, 0, getWidth(), getHeight());

        // Corner radii of zero make this a plain filled rectangle, drawn before super.onDraw() so
        // it sits under anything the superclass draws.
        canvas.drawRoundRect(backdropRect, 0, 0, backdropPaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")){
            // With the SDK disabled the view measures as 0 by 0, so it takes no space in its
            // parent.
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
