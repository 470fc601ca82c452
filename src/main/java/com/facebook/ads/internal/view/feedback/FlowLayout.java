/*
 * Arranges child views left to right in rows, starting a new row when the next child would pass
 * the width. measureRows measures every child, counts the rows and stores the tallest child height
 * plus spacing in rowHeight. layoutRows, run later by the layout pass, uses that rowHeight as the
 * fixed step between rows. Each Android callback does this work only when DexBridge reports the
 * SDK enabled, and times it with StartTimeStats.
 */
package com.facebook.ads.internal.view.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public class FlowLayout extends ViewGroup {

    // NOTE: Line spacing is added after the last line to incorporate the top margin.
    private static int spacing;

    /**
     * Height of every row, set by measureRows and read by layoutRows, so layout depends on a
     * measure having run first.
     */
    private int rowHeight;

    static {
        spacing = 0;
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/l;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/l;-><clinit>()V");
            initSpacing();
            instance.stopMeasure("Lcom/facebook/ads/internal/view/a/l;-><clinit>()V");
        }
    }

    public FlowLayout(Context context) {
        // logConstruction runs while the argument is evaluated, so its logging happens before the
        // superclass constructor.
        this(context, logConstruction());
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/a/l;-><init>(Landroid/content/Context;)V");
    }

    private FlowLayout(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/l;-><init>(Landroid/content/Context;)V");
        // When the SDK is disabled, this returns before motion event splitting is turned off.
        if (!DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/a/l;-><init>(Landroid/content/Context;)V")) {
            return;
        }
        setMotionEventSplittingEnabled(false);
    }

    // Logs the construction before delegating to the measuring constructor.
    private static StartTimeStats logConstruction() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/l;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    static void initSpacing() {
        // Eight times the factor x.b, rounded toward zero by the cast.
        spacing = (int) (8.0F * x.b);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/l;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/l;->onLayout(ZIIII)V");
        layoutRows(changed, l, t, r, b);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/l;->onLayout(ZIIII)V");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/a/l;->onMeasure(II)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // When the SDK is disabled, the view reports a size of zero by zero after the
            // superclass measure.
            setMeasuredDimension(0, 0);
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/a/l;->onMeasure(II)V");
        measureRows(widthMeasureSpec, heightMeasureSpec);
        instance.stopMeasure("Lcom/facebook/ads/internal/view/a/l;->onMeasure(II)V");
    }

    protected void layoutRows(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final int w = child.getMeasuredWidth();
            final int h = child.getMeasuredHeight();
            // With width 300, spacing 8 and three children each 100 wide starting at x 0, the
            // third child starts at 216. Since 316 exceeds 300, it moves to a new row.
            if (x + w > width) {
                // NOTE: If it does not fit add the previous row height.
                x = getPaddingLeft();
                y += rowHeight;
            }
            // Children keep the size measured earlier, and only their position is decided here.
            child.layout(x, y, x + w, y + h);
            x += w + spacing;
        }
    }

    protected void measureRows(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the space inside the padding. AT_MOST specs keep any child
        // from being wider or taller than that space.
        final int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        final int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();

        int x = getPaddingLeft();
        int lines = 0;
        int lineHeight = 0;

        final int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        // One row is counted up front for any non-empty layout, and the loop adds one more per
        // wrap.
        if (getChildCount() > 0) {
            lines++;
        }

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightSpec);
            final int w = child.getMeasuredWidth();
            // The row height is the maximum over all children, not over each row separately.
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + spacing);

            if (x + w > width) {
                lines++;
                x = getPaddingLeft();
            }

            x += w + spacing;
        }
        rowHeight = lineHeight;
        // With two rows of children 40 high and spacing 8, rowHeight is 48, so the height is
        // 2*48+8 = 104. The reported width is the width inside the padding.
        setMeasuredDimension(width, ((lines * rowHeight) + spacing)); // NOTE: Add line spacing after the last line as if it was on top
    }
}
