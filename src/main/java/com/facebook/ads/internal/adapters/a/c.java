/*
 * A carousel adapter whose cards each span the whole carousel width, so one card fills the view at
 * a time; each card is a blurred-image view wrapped in an image loader.
 */
package com.facebook.ads.internal.adapters.a;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.t.e;
import com.facebook.ads.internal.view.j;

import java.util.List;

/**
 * Cards as wide as the carousel, each image whole on its blurred copy.
 */
public class c extends a {

    public c(j carousel, List<e> ads) {
        super(carousel, ads);
    }

    @Override
    protected View a(Context context) {
        return new com.facebook.ads.internal.view.c.b(context);
    }

    @Override
    protected int a() {
        // This is read each time a card is created, so the carousel must already be laid out;
        // before layout getWidth() is 0 and the cards get zero width.
        return a.getWidth();
    }

    @Override
    protected com.facebook.ads.internal.view.c.d a(View card) {
        // The cast holds because a(Context) always creates this view type.
        return new com.facebook.ads.internal.view.c.d((com.facebook.ads.internal.view.c.b) card);
    }
}
