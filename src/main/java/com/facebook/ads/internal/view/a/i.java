/*
 * A horizontal row, centred vertically: a square icon of ICON_SIZE with an end margin of
 * 2*PADDING, then a vertical column with the title above the subtitle. a() sets all three parts on
 * every call, so the same row can be filled again. k builds its menu from these rows and attaches
 * the click handlers itself.
 */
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
    /**
     * Both sizes are fixed once, when the class loads, from the multiplier x.b.
     */
    private static final int PADDING = (int) (8 * x.b);
    private static final int ICON_SIZE = (int) (24 * x.b);
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView subtitleView;

    i(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(0, PADDING, 0, PADDING);
        iconView = new ImageView(context);
        iconView.setColorFilter(0xff1c1e21);
        LayoutParams iconParams = new LayoutParams(ICON_SIZE, ICON_SIZE);
        iconParams.setMargins(0, 0, PADDING * 2, 0);
        addView(iconView, iconParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        x.a(titleView, true, 16);
        titleView.setTextColor(0xff1c1e21);
        texts.addView(titleView);
        subtitleView = new TextView(context);
        x.a(subtitleView, false, 14);
        subtitleView.setTextColor(0xff606770);
        texts.addView(subtitleView);
        // Zero width with weight 1 lets the text column take all the width the icon leaves.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    void a(com.facebook.ads.internal.w.c.b icon, String title, String subtitle) {
        iconView.setImageBitmap(com.facebook.ads.internal.w.c.c.a(icon));
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // isEmpty also covers null; a hidden subtitle leaves only the title, centred against the
        // icon.
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? GONE : VISIBLE);
    }
}
