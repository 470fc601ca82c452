package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.internal.adapters.b.h;

/**
 * Page indicator: one dot per page, the current one in the title colour of the scheme, the others
 * in its description colour.
 */
public class e extends LinearLayout {
    private final int currentColor;
    private final int otherColor;

    public e(Context context, h colors, int count) {
        super(context);
        this.currentColor = colors.c(false);
        // The colours are read once here, so a later change to the scheme does not reach the dots.
        this.otherColor = colors.b(false);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // Each dot is 8 dp across with 4 dp on each side, so it takes 16 dp; three dots need 48
        // dp.
        int size = (int) (8 * density);
        int margin = (int) (4 * density);
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // Each dot has its own drawable so a(int) can colour it alone. a(int) casts the
            // background, so it must stay a GradientDrawable.
            dot.setBackground(circle);
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        // With count 0 this marks nothing.
        a(0);
    }

    /**
     * Marks the page at this index as the current one.
     */
    public void a(int page) {
        // An index out of range, such as -1, leaves every dot in the other colour.
        for (int i = 0; i < getChildCount(); i++) {
            ((GradientDrawable) getChildAt(i).getBackground()).setColor(i == page ? currentColor : otherColor);
        }
    }
}
