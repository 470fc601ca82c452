package com.facebook.ads.internal.adapters.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.internal.t.e;
import com.facebook.ads.internal.view.j;

import java.util.List;

/**
 * Shows the cover image of each ad of a carousel on its own card and reports each image load.
 */
public abstract class a extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final j a;
    private final List<e> ads;
    /**
     * May be null; image load results are dropped until a listener is set.
     */
    private d listener;

    protected a(j carousel, List<e> ads) {
        this.a = carousel;
        this.ads = ads;
    }

    public void a(d listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ads.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View card = a(parent.getContext());
        // The width is asked of the subclass each time a card is created, so it follows the
        // carousel's width at that moment. The height always fills the carousel.
        card.setLayoutParams(new RecyclerView.LayoutParams(a(), ViewGroup.LayoutParams.MATCH_PARENT));
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // position is captured at bind time, so the result is reported under the index the card
        // was bound for.
        a(holder.itemView).a(new com.facebook.ads.internal.view.c.e() {
            @Override
            public void a(boolean loaded) {
                if (listener != null) {
                    listener.a(position, loaded);
                }
            }
        }).a(ads.get(position).j().a());
    }

    /**
     * A new card.
     */
    protected abstract View a(Context context);

    /**
     * The width of a card in pixels.
     */
    protected abstract int a();

    /**
     * The image load of a card.
     */
    protected abstract com.facebook.ads.internal.view.c.d a(View card);
}
