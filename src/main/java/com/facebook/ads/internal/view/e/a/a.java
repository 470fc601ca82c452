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
    private static final String a = "carousel_position";

    private final d_2 b;
    private final List<b> d;
    private final f f = new f();
    private final g g = new g();
    private final h h = new h();
    private int i;
    private boolean j;
    @Nullable private a_2 k;

    public a(d_2 recycler, int orientation, List<b> slides, com.facebook.ads.internal.x.a tracker,
             @Nullable Bundle savedInstanceState) {
        this.b = recycler;
        this.d = slides;
        this.i = savedInstanceState == null ? 0 : savedInstanceState.getInt(a, 0);
        if (i > 0 && i < slides.size()) {
            recycler.scrollToPosition(i);
        }
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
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
        outState.putInt(a, i);
    }

    /**
     * The host is paused: the playing card stops.
     */
    public void a() {
        j = true;
        MediaView2 playing = h.a;
        if (playing != null) {
            playing.pauseVideo();
        }
    }

    /**
     * The host is resumed: the current card plays again.
     */
    public void b() {
        j = false;
        MediaView2 card = a(i);
        if (card == null) {
            // The pager has not laid its cards out yet: the current card plays after the layout.
            b.post(new Runnable() {
                @Override
                public void run() {
                    if (!j && a(i) != null) {
                        b();
                    }
                }
            });
        } else if (card.isPlayable()) {
            card.playVideo();
        }
    }

    public void a(a_2 pageListener) {
        this.k = pageListener;
    }

    public f c() {
        return f;
    }

    public g d() {
        return g;
    }

    public h e() {
        return h;
    }

    /**
     * The scroll has settled: the card nearest the middle is the new page.
     */
    private void f() {
        int middle = b.getWidth() / 2;
        int page = RecyclerView.NO_POSITION;
        int distance = Integer.MAX_VALUE;
        for (int n = 0; n < b.getChildCount(); n++) {
            View child = b.getChildAt(n);
            int gap = Math.abs((child.getLeft() + child.getRight()) / 2 - middle);
            if (gap < distance) {
                distance = gap;
                page = b.getChildAdapterPosition(child);
            }
        }
        if (page == RecyclerView.NO_POSITION || page == i) {
            return;
        }
        MediaView2 old = a(i);
        if (old != null) {
            old.pauseVideo();
        }
        i = page;
        if (k != null) {
            k.a(page);
        }
        if (!j) {
            b();
        }
    }

    @Nullable
    private MediaView2 a(int position) {
        RecyclerView.ViewHolder holder = b.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            return null;
        }
        View item = holder.itemView;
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
        private float a = 1.0f;

        public void a(float volume) {
            this.a = volume;
        }

        public float a() {
            return a;
        }
    }

    /**
     * A card's video has finished: the carousel moves on to the next card.
     */
    public class g {
        public void a(@Nullable Integer index) {
            if (index != null && index + 1 < d.size() && index == i) {
                b.smoothScrollToPosition(index + 1);
            }
        }
    }

    /**
     * Keeps one card playing: a card that starts pauses the one playing before.
     */
    public static class h {
        @Nullable private MediaView2 a;

        public void a(MediaView2 card) {
            if (a != null && a != card) {
                a.pauseVideo();
            }
            a = card;
        }

        public void b(MediaView2 card) {
            if (a == card) {
                a = null;
            }
        }
    }
}
