package com.facebook.ads.internal.view.component.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;

/**
 * The "swipe up" call to action at the bottom of a page's overlay.
 */
public class m extends TextView {
    public m(Context context, String text, int color) {
        super(context);
        x.a(this, true, 16);
        setTextColor(color);
        setGravity(Gravity.CENTER);
        // The arrow and the line break put an up arrow above the text.
        setText("\u2191\n" + text);
        setPadding(c.a_3, c.a_3, c.a_3, c.a_3);
        setClickable(true);
    }
}
