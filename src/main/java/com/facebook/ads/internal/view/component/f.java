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

    public f(Context context) {
        super(context);
    }

    public void setRadius(int radiusDp) {
        this.c = (int) (radiusDp * getResources().getDisplayMetrics().density);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (c > 0) {
            b.set(0, 0, getWidth(), getHeight());
            a.reset();
            a.addRoundRect(b, c, c, Path.Direction.CW);
            canvas.clipPath(a);
        }
        super.onDraw(canvas);
    }
}
