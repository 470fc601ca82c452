/*
 * Adapts a list of carousel slides to a RecyclerView of media cards. It pads the list once it is
 * attached, so cards can scroll into the padding. It builds every card with the same fixed width
 * and side margins. On each bind it fills the card from the slide's ad: texts, call to action, and
 * either a video with a placeholder or an image. The static a() and b() build the two colour sets
 * that a caller can pass in as colors.
 */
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
    /**
     * Tag key under which each card keeps the adapter position it was last bound to.
     */
    private static final int POSITION_TAG = -1593835536;

    private final List<b> slides;
    private final com.facebook.ads.internal.s.c eventManager;
    private final com.facebook.ads.internal.x.a tracker;
    private final w touches;
    private final a_2.a listener;
    private final h colors;
    private final String token;
    private final int itemWidth;
    private final int itemSpacing;
    private final int horizontalPadding;
    private final com.facebook.ads.internal.view.e.a.a coordinator;

    public c(List<b> slides, com.facebook.ads.internal.s.c eventManager, com.facebook.ads.internal.h.b preloader,
             com.facebook.ads.internal.x.a tracker, w touches, a_2.a listener, h colors, String token,
             int itemWidth, int itemSpacing, int horizontalPadding, int orientation,
             com.facebook.ads.internal.view.e.a.a coordinator) {
        this.slides = slides;
        this.eventManager = eventManager;
        this.tracker = tracker;
        this.touches = touches;
        this.listener = listener;
        this.colors = colors;
        this.token = token;
        this.itemWidth = itemWidth;
        this.itemSpacing = itemSpacing;
        this.horizontalPadding = horizontalPadding;
        this.coordinator = coordinator;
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
        // Pads both sides of the list and turns off clipping, so cards are drawn inside the
        // padding. For example, with a 1080 px list, 900 px cards and 20 px spacing, a padding of
        // 70 places the first card at 90 to 990, which is centred.
        recyclerView.setPadding(horizontalPadding, 0, horizontalPadding, 0);
        recyclerView.setClipToPadding(false);
    }

    @Override
    public int getItemCount() {
        // One card per slide; an empty list shows nothing.
        return slides.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        com.facebook.ads.internal.view.component.a.e config = new com.facebook.ads.internal.view.component.a.e(
                parent.getContext(), eventManager, listener, null, tracker, touches, null, null, null, 0, 0);
        // Every holder wraps this card type, which is what lets onBindViewHolder cast itemView
        // without checking.
        MediaView2 card = new com.facebook.ads.internal.view.component.media.overlay.a(config, colors, token, coordinator);
        // Each card takes itemWidth plus two itemSpacing margins across, e.g. 900 + 2 × 20 = 940
        // px, while its height follows its content.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(itemSpacing, 0, itemSpacing, 0);
        card.setLayoutParams(params);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to wrap
        // the card.
        return new RecyclerView.ViewHolder(card) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        com.facebook.ads.internal.view.component.media.overlay.a card =
                (com.facebook.ads.internal.view.component.media.overlay.a) holder.itemView;
        // The slide record carries the ad plus the slide's index and count, which the label below
        // reads.
        l slide = slides.get(position).c();
        // Recycled cards are re-tagged on every bind, so the tag always holds the position they
        // currently show.
        card.setTag(POSITION_TAG, position);
        card.setTitleAndDesc(slide.a().b(), slide.a().c());
        card.bindCta(slide.b(), new HashMap<String, String>());
        String video = slide.c().g();
        // A null or empty video URL makes the slide an image slide. In both cases f() supplies the
        // picture: the video's placeholder or the image itself.
        boolean isVideo = video != null && !video.isEmpty();
        card.setIsVideo(isVideo);
        if (isVideo) {
            card.setVideoPlaceholderUrl(slide.c().f());
            card.setVideoUrl(video);
        } else {
            card.setImageUrl(slide.c().f());
        }
        // The label tells the slide's place, e.g. "2/5"; a video gets its own button to the link.
        card.a(new com.facebook.ads.internal.view.e.b(card.getContext(), (slides.get(position).a() + 1) + "/" + slides.get(position).b()),
                isVideo ? new com.facebook.ads.internal.view.e.a_2(card.getContext(), touches, slide.b().a(), slide.b().b(),
                        colors.e(false), card.getVideoView(), eventManager, token) : null);
        // Called on every bind, including when a card is recycled for another position.
        card.trackEvent(new HashMap<String, String>());
    }
}
