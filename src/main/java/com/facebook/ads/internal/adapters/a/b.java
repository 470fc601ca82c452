package com.facebook.ads.internal.adapters.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.t.e;
import com.facebook.ads.internal.view.j;

import java.util.List;

/**
 * Cards of cropped images, a little narrower than the carousel so the next card shows at the
 * edge.
 */
public class b extends a {

    public b(j carousel, List<e> ads) {
        super(carousel, ads);
    }

    @Override
    protected View a(Context context) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    protected int a() {
        // 90% of the carousel width, truncated to an int. For example, a 1080 px carousel gives
        // cards 972 px wide.
        return (int) (a.getWidth() * 0.9f);
    }

    @Override
    protected com.facebook.ads.internal.view.c.d a(View card) {
        // This cast holds because a(Context) only ever makes ImageViews.
        return new com.facebook.ads.internal.view.c.d((ImageView) card);
    }
}
