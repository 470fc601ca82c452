/*
 * RecyclerView that lays the carousel cards in one horizontal row, not reversed, with position 0
 * at the row's start.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The horizontal list of a full-screen carousel.
 */
public class d_2 extends RecyclerView {

    public d_2(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }
}
