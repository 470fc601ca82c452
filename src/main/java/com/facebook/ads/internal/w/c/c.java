package com.facebook.ads.internal.w.c;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Turns an icon into a Bitmap: a placeholder circle whose hue tells the icons apart.
 */
public class c {
    public static Bitmap a(b icon) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Hues are spread evenly by position. With 14 icons each step is about 25.7 degrees, so g
        // (position 3) gets about 77.
        paint.setColor(Color.HSVToColor(new float[]{icon.ordinal() * 360f / b.values().length, 0.8f, 0.9f}));
        // A radius of 24 centred at 24 fills the 48-pixel bitmap edge to edge.
        new Canvas(bitmap).drawCircle(24, 24, 24, paint);
        return bitmap;
    }
}
