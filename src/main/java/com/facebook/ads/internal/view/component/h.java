/*
 * Builds a padded vertical header from the ad: a headline wrapped to two lines over a one-line
 * social context, both ellipsized at the end and styled by the style object.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;

/**
 * The header of a native template: the headline over the social context.
 */
public class h extends LinearLayout {
    public h(Context context, com.facebook.ads.internal.t.e ad, com.facebook.ads.internal.t.j style) {
        super(context);
        // Applied equally on all four sides.
        int padding = (int) (15 * x.b);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        style.a(title);
        title.setText(ad.a("headline"));
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        addView(title);
        TextView socialContext = new TextView(context);
        style.b(socialContext);
        socialContext.setText(ad.a("social_context"));
        socialContext.setMaxLines(1);
        // Ellipsized as well, so a long social context stays on its single line.
        socialContext.setEllipsize(TextUtils.TruncateAt.END);
        addView(socialContext);
    }
}
