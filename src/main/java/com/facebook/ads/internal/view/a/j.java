/*
 * Built by k for a chosen stage: the header row repeats the row layout of i with the given icon
 * and title, and one chip is added for each entry of data.d(), in list order. A tap on the header
 * calls listener.a(). A tap on a chip calls that chip's a() first and then reports the option
 * through listener.a(option). No state is kept in fields, so k builds a new step each time it
 * shows one.
 */
package com.facebook.ads.internal.view.a;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.internal.util.x;
import com.facebook.ads.internal.view.feedback.FlowLayout;

/**
 * A step of the hide/report flow: a header (icon and title; a tap on it goes back a step) over
 * the options of data as chips.
 */
class j extends LinearLayout {
    private static final int PADDING = (int) (8 * x.b);
    private static final int ICON_SIZE = (int) (24 * x.b);

    j(Context context, com.facebook.ads.internal.f.c data, final e listener, String title, com.facebook.ads.internal.w.c.b icon) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(0, PADDING, 0, PADDING);
        ImageView iconView = new ImageView(context);
        iconView.setImageBitmap(com.facebook.ads.internal.w.c.c.a(icon));
        iconView.setColorFilter(0xff1c1e21);
        LayoutParams iconParams = new LayoutParams(ICON_SIZE, ICON_SIZE);
        iconParams.setMargins(0, 0, PADDING * 2, 0);
        header.addView(iconView, iconParams);
        TextView titleView = new TextView(context);
        x.a(titleView, true, 16);
        titleView.setTextColor(0xff1c1e21);
        titleView.setText(title);
        header.addView(titleView);
        // The listener is set on the whole header row, so a tap on either the icon or the title
        // counts.
        header.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a();
            }
        });
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FlowLayout chips = new FlowLayout(context);
        // An empty option list leaves only the header. option and chip are final so that the click
        // listener can capture them.
        for (final com.facebook.ads.internal.f.c option : data.d()) {
            final f chip = new f(context);
            // The chip's label is the option's b().
            chip.a(option.b(), null);
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    chip.a();
                    listener.a(option);
                }
            });
            chips.addView(chip);
        }
        addView(chips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
