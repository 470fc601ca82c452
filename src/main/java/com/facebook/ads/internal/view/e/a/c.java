package com.facebook.ads.internal.view.e.a;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.facebook.ads.internal.adapters.b.h;
import com.facebook.ads.internal.adapters.b.l;
import com.facebook.ads.internal.util.w;
import com.facebook.ads.internal.view.a_2;
import com.facebook.ads.internal.view.component.media.overlay.MediaView2;

import java.util.HashMap;
import java.util.List;

/**
 * Shows each slide of a full-screen carousel on a media card: its image or video, its texts and
 * its call to action. The cards are itemWidth wide with itemSpacing around them, the list padded by
 * horizontalPadding so the first and last card can be centred.
 */
public class c extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int a = -1593835536;

    private final List<b> b;
    private final com.facebook.ads.internal.s.c c;
    private final com.facebook.ads.internal.x.a d;
    private final w e;
    private final a_2.a f;
    private final h g;
    private final String h;
    private final int i;
    private final int j;
    private final int k;
    private final com.facebook.ads.internal.view.e.a.a l;

    public c(List<b> slides, com.facebook.ads.internal.s.c eventManager, com.facebook.ads.internal.h.b preloader,
             com.facebook.ads.internal.x.a tracker, w touches, a_2.a listener, h colors, String token,
             int itemWidth, int itemSpacing, int horizontalPadding, int orientation,
             com.facebook.ads.internal.view.e.a.a coordinator) {
        this.b = slides;
        this.c = eventManager;
        this.d = tracker;
        this.e = touches;
        this.f = listener;
        this.g = colors;
        this.h = token;
        this.i = itemWidth;
        this.j = itemSpacing;
        this.k = horizontalPadding;
        this.l = coordinator;
    }

    /**
     * Dark texts on white, for portrait.
     */
    public static h a() {
        int[] colors = {0xFF90949C, 0xFF4B4F56, 0xFF1D2129, Color.WHITE, 0xFF4080FF, Color.WHITE};
        return new h(colors, colors);
    }

    /**
     * White texts on black, for landscape.
     */
    public static h b() {
        int[] colors = {0xFFBEC2C9, 0xFFDADDE1, Color.WHITE, Color.BLACK, 0xFF4080FF, Color.WHITE};
        return new h(colors, colors);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setPadding(k, 0, k, 0);
        recyclerView.setClipToPadding(false);
    }

    @Override
    public int getItemCount() {
        return b.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.ads.internal.view.component.a.e config = new com.facebook.ads.internal.view.component.a.e(
                parent.getContext(), c, f, null, d, e, null, null, null, 0, 0);
        MediaView2 card = new com.facebook.ads.internal.view.component.media.overlay.a(config, g, h, l);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(i, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(j, 0, j, 0);
        card.setLayoutParams(params);
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.facebook.ads.internal.view.component.media.overlay.a card =
                (com.facebook.ads.internal.view.component.media.overlay.a) holder.itemView;
        l slide = b.get(position).c();
        card.setTag(a, position);
        card.setTitleAndDesc(slide.a().b(), slide.a().c());
        card.bindCta(slide.b(), new HashMap<String, String>());
        String video = slide.c().g();
        boolean isVideo = video != null && !video.isEmpty();
        card.setIsVideo(isVideo);
        if (isVideo) {
            card.setVideoPlaceholderUrl(slide.c().f());
            card.setVideoUrl(video);
        } else {
            card.setImageUrl(slide.c().f());
        }
        // The label tells the slide's place, e.g. "2/5"; a video gets its own button to the link.
        card.a(new com.facebook.ads.internal.view.e.b(card.getContext(), (b.get(position).a() + 1) + "/" + b.get(position).b()),
                isVideo ? new com.facebook.ads.internal.view.e.a_2(card.getContext(), e, slide.b().a(), slide.b().b(),
                        g.e(false), card.getVideoView(), c, h) : null);
        card.trackEvent(new HashMap<String, String>());
    }
}
