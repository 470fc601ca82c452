/*
 * Lays out a vertical block: a row with the advertiser name, wrapped to two lines with an
 * ellipsis, and the ad options view beside it, then a one-line sponsored text beneath. Both texts
 * come from the ad and are styled by the style object before being added.
 */
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;

/**
 * The title block of a native template: the advertiser name beside the ad options, over the
 * "sponsored" line.
 */
public class b extends LinearLayout {
    private static final int MIN_VISIBLE_TITLE_CHARACTERS = 8;
    private final TextView title;

    public b(Context context, com.facebook.ads.internal.t.e ad, com.facebook.ads.internal.t.j style, AdOptionsView adOptionsView) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setOrientation(HORIZONTAL);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        style.a(title);
        title.setText(ad.a("advertiser_name"));
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 gives the title whatever the row leaves after the ad options
        // view, so long names wrap and ellipsize instead of pushing the options out.
        titleRow.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        if (adOptionsView != null) {
            titleRow.addView(adOptionsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(titleRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        TextView sponsored = new TextView(context);
        style.b(sponsored);
        sponsored.setText(ad.a("sponsored_translation"));
        sponsored.setMaxLines(1);
        addView(sponsored, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getTitleTextView() {
        return title;
    }

    /**
     * How many characters of the title must show; a shorter title must show whole.
     */
    public int getMinVisibleTitleCharacters() {
        // Capped by the text's length: a five-character name gives 5, a twenty-character one gives
        // 8.
        return Math.min(MIN_VISIBLE_TITLE_CHARACTERS, title.getText().length());
    }
}
