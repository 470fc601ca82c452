/*
 * Builds a horizontally scrolling carousel at construction. It uses a left-to-right linear layout,
 * a snap delegate and an item decoration that puts childSpacing before every card but the first.
 * setCurrentPosition jumps to a card through snapToPosition.
 */
package com.facebook.ads.internal.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.ads.internal.view.snap.SnapRecyclerView;

/**
 * The carousel of a native ad's media: a horizontal list that moves one card per swipe, with a
 * gap between the cards.
 */
public class j extends SnapRecyclerView {
    /**
     * Read each time item offsets are computed rather than copied at setup; it stays 0 until set,
     * which means no gap.
     */
    private int childSpacing;

    public j(Context context) {
        super(context);
        a();
    }

    public j(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        a();
    }

    public j(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        a();
    }

    private void a() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        setSnapDelegate(new SnapDelegate() {
            @Override
            public int computeSnapDistance(int offset) {
                return 1;
            }
        });
        addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the left edge is offset. A spacing of 16 puts 16 px between neighbours and
                // none before adapter position 0, so the first card sits flush with the start.
                outRect.set(parent.getChildAdapterPosition(view) == 0 ? 0 : childSpacing, 0, 0, 0);
            }
        });
    }

    public void setChildSpacing(int spacing) {
        this.childSpacing = spacing;
    }

    public void setCurrentPosition(int position) {
        snapToPosition(position, false);
    }
}
