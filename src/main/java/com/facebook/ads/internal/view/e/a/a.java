package com.facebook.ads.internal.view.e.a;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.ads.internal.view.component.media.overlay.MediaView2;
import com.facebook.ads.internal.view.d_2;

import java.util.List;

/**
 * Runs the cards of a carousel together: keeps the page across rebuilds, tells the page listener
 * when the page changes, plays the video of the current page, shares one volume between the cards,
 * lets only one card play at a time and moves on when a video has finished.
 */
public class a {
    private static final String POSITION_KEY = "carousel_position";

    private final d_2 recycler;
    private final List<b> slides;
    /**
     * These helpers are created once per carousel, and every card shares the same instances
     * through c(), d() and e().
     */
    private final f volume = new f();
    private final g videoEndListener = new g();
    private final h playback = new h();
    private int page;
    private boolean paused;
    @Nullable private a_2 pageListener;

    public a(d_2 recycler, int orientation, List<b> slides, com.facebook.ads.internal.x.a tracker,
             @Nullable Bundle savedInstanceState) {
        this.recycler = recycler;
        this.slides = slides;
        // A missing bundle or key both give page 0.
        this.page = savedInstanceState == null ? 0 : savedInstanceState.getInt(POSITION_KEY, 0);
        // It only scrolls to a saved page inside the list; page 0 is already the starting
        // position.
        if (page > 0 && page < slides.size()) {
            recycler.scrollToPosition(page);
        }
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                // The page is decided only once a scroll settles, not while dragging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    f();
                }
            }
        });
    }

    /**
     * Saves the current page.
     */
    public void a(Bundle outState) {
        outState.putInt(POSITION_KEY, page);
    }

    /**
     * The host is paused: the playing card stops.
     */
    public void a() {
        // The flag also stops f() and the retry in b() from starting playback while the host is
        // paused.
        paused = true;
        MediaView2 playing = playback.playing;
        if (playing != null) {
            playing.pauseVideo();
        }
    }

    /**
     * The host is resumed: the current card plays again.
     */
    public void b() {
        paused = false;
        MediaView2 card = a(page);
        if (card == null) {
            // The pager has not laid its cards out yet: the current card plays after the layout.
            recycler.post(new Runnable() {
                @Override
                public void run() {
                    // This is checked again when it runs. A pause, or a card still missing, ends
                    // the retry, so it never loops.
                    if (!paused && a(page) != null) {
                        b();
                    }
                }
            });
        } else if (card.isPlayable()) {
            card.playVideo();
        }
    }

    public void a(a_2 pageListener) {
        this.pageListener = pageListener;
    }

    public f c() {
        return volume;
    }

    public g d() {
        return videoEndListener;
    }

    public h e() {
        return playback;
    }

    /**
     * The scroll has settled: the card nearest the middle is the new page.
     */
    private void f() {
        // With width 1080 the middle is 540. A child spanning 0–1000 has its centre at 500, a gap
        // of 40, and beats one spanning 1000–2000 with a gap of 960.
        int middle = recycler.getWidth() / 2;
        int nearest = RecyclerView.NO_POSITION;
        int distance = Integer.MAX_VALUE;
        for (int n = 0; n < recycler.getChildCount(); n++) {
            View child = recycler.getChildAt(n);
            int gap = Math.abs((child.getLeft() + child.getRight()) / 2 - middle);
            // The comparison is strict, so on a tie the earlier child wins.
            if (gap < distance) {
                distance = gap;
                nearest = recycler.getChildAdapterPosition(child);
            }
        }
        // With no children, or when the same page settles again, nothing changes.
        if (nearest == RecyclerView.NO_POSITION || nearest == page) {
            return;
        }
        // The old card is paused before the page moves, so two videos never run together across
        // the switch.
        MediaView2 old = a(page);
        if (old != null) {
            old.pauseVideo();
        }
        // page is updated before b() so b() plays the new card, not the old one.
        page = nearest;
        if (pageListener != null) {
            pageListener.a(nearest);
        }
        if (!paused) {
            b();
        }
    }

    @Nullable
    private MediaView2 a(int position) {
        // This is null when the position is not laid out, for example off-screen or before the
        // first layout.
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        View item = holder.itemView;
        // Items that are not MediaView2 count as having no card.
        return item instanceof MediaView2 ? (MediaView2) item : null;
    }

    /**
     * Hears the page change.
     */
    public interface a_2 {
        void a(int page);
    }

    /**
     * The volume all cards share.
     */
    public static class f {
        /**
         * Volume starts at 1.0 and is stored as given, with no clamping.
         */
        private float volume = 1.0f;

        public void a(float volume) {
            this.volume = volume;
        }

        public float a() {
            return volume;
        }
    }

    /**
     * A card's video has finished: the carousel moves on to the next card.
     */
    public class g {
        public void a(@Nullable Integer index) {
            // Only the current card's video moves the carousel, and the last card does not
            // advance. With 3 slides, index 2 stops.
            if (index != null && index + 1 < slides.size() && index == page) {
                // When the smooth scroll settles, onScrollStateChanged calls f(), which updates
                // the page.
                recycler.smoothScrollToPosition(index + 1);
            }
        }
    }

    /**
     * Keeps one card playing: a card that starts pauses the one playing before.
     */
    public static class h {
        @Nullable private MediaView2 playing;

        public void a(MediaView2 card) {
            // A card that starts again does not pause itself.
            if (playing != null && playing != card) {
                playing.pauseVideo();
            }
            playing = card;
        }

        public void b(MediaView2 card) {
            // A stop from a card other than the playing one is ignored.
            if (playing == card) {
                playing = null;
            }
        }
    }
}
