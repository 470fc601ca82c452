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
    private final Path a = new Path();
    private final RectF b = new RectF();
    private int c = 0;
    private boolean d;

    public f(Context context) {
        super(context);
    }

    public void setRadius(int radiusDp) {
        this.c = (int) (radiusDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    /**
     * With true the image is cut to a full circle, whatever the radius.
     */
    public void setFullCircleCorners(boolean fullCircle) {
        this.d = fullCircle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int radius = d ? Math.min(getWidth(), getHeight()) / 2 : c;
        if (radius > 0) {
            b.set(0, 0, getWidth(), getHeight());
            a.reset();
            a.addRoundRect(b, radius, radius, Path.Direction.CW);
            canvas.clipPath(a);
        }
        super.onDraw(canvas);
    }
}
