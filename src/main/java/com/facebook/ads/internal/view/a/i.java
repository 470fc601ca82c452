package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;

/**
 * One option of the hide/report menu: an icon beside a title and a subtitle.
 */
class i extends LinearLayout {
    private static final int a = (int) (8 * x.b);
    private static final int b = (int) (24 * x.b);
    private final ImageView c;
    private final TextView d;
    private final TextView e;

    i(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, a, 0, a);
        c = new ImageView(context);
        c.setColorFilter(0xff1c1e21);
        LayoutParams iconParams = new LayoutParams(b, b);
        iconParams.setMargins(0, 0, a * 2, 0);
        addView(c, iconParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        d = new TextView(context);
        x.a(d, true, 16);
        d.setTextColor(0xff1c1e21);
        texts.addView(d);
        e = new TextView(context);
        x.a(e, false, 14);
        e.setTextColor(0xff606770);
        texts.addView(e);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    void a(com.facebook.ads.internal.w.c.b icon, String title, String subtitle) {
        c.setImageBitmap(com.facebook.ads.internal.w.c.c.a(icon));
        d.setText(title);
        e.setText(subtitle);
        e.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }
}
