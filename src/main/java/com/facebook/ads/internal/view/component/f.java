/*
 * Clips its drawing to a rounded rectangle just before the ImageView draws, with the corner radius
 * taken from either the dp setting or half the shorter side.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners. The radius is in dp.
 */
public class f extends ImageView {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private int radius = 0;
    private boolean fullCircle;

    public f(Context context) {
        super(context);
    }

    public void setRadius(int radiusDp) {
        // Converted to pixels once here: 4 dp at density 2.0 gives 8.
        this.radius = (int) (radiusDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /**
     * With true the image is cut to a full circle, whatever the radius.
     */
    public void setFullCircleCorners(boolean fullCircle) {
        this.fullCircle = fullCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 200 by 120 view in full-circle mode gets radius 60; zero or less skips clipping and
        // draws as a plain ImageView.
        int cornerRadius = fullCircle ? Math.min(getWidth(), getHeight()) / 2 : radius;
        if (cornerRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
