/*
 * An overlay view holding one full-size ImageView that loads an image from a URL and switches its
 * own visibility from video event bus events. a() and b() extend the superclass hooks: a()
 * registers startedListener and completedListener on getVideoView()'s bus after super.a(), and b()
 * removes them before super.b(). A k event hides the overlay, a c event shows it, and a null URL
 * hides it without loading. Each wrapper runs its safedk_ body only when the SDK check passes, and
 * onMeasure reports 0x0 otherwise.
 */
package com.facebook.ads.internal.view.adchoices;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.k;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Full-size image overlay over a video that is hidden when the video starts playing and shown
 * again when it completes.
 */
public class g extends com.facebook.ads.internal.view.i.a.c {
    private ImageView imageView;
    /**
     * Reports k.class as the event type it takes; each k event sets GONE, so the overlay also
     * stops taking layout space.
     */
    private com.facebook.ads.internal.o.f<k> startedListener = new com.facebook.ads.internal.o.f<k>() {
        @Override
        public Class<k> a() {
            return k.class;
        }

        @Override
        public void a(k event) {
            g.this.setVisibility(View.GONE);
        }
    };
    /**
     * Each c event sets VISIBLE, even if an earlier null URL had hidden the overlay.
     */
    private com.facebook.ads.internal.o.f<c> completedListener = new com.facebook.ads.internal.o.f<c>() {
        @Override
        public Class<c> a() {
            return c.class;
        }

        @Override
        public void a(c event) {
            g.this.setVisibility(View.VISIBLE);
        }
    };

    public g(Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/g;-><init>(Landroid/content/Context;)V");
    }

    /**
     * The ImageView is created only when startMeasureIfSDKEnabled returns true; otherwise
     * imageView stays null and the overlay has no child.
     */
    private g(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;-><init>(Landroid/content/Context;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.facebook.ads|Lcom/facebook/ads/internal/view/i/c/g;-><init>(Landroid/content/Context;)V")) {
            this.imageView = new ImageView(context);
            // FIT_CENTER keeps the image's aspect ratio inside the full-size child, leaving empty
            // bands where the ratios differ.
            this.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            x.a(this.imageView, Color.BLACK);
            this.imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (this.imageView != null) {
                addView(this.imageView);
            }
        }
    }

    @Override
    protected void a() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;->a()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/g;->a()V");
            safedk_g_a_14742fade9149df002a2fae2d9d91ddd();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/g;->a()V");
            return;
        }
        // With the SDK check failing, only the superclass hook runs and no bus listeners are
        // registered.
        super.a();
    }

    @Override
    protected void b() {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;->b()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/g;->b()V");
            safedk_g_b_804a71352c22dd1bc5d158c2041d633b();
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/g;->b()V");
            return;
        }
        super.b();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected void safedk_g_a_14742fade9149df002a2fae2d9d91ddd() {
        super.a();
        // Registration follows super.a() and is skipped while getVideoView() returns null.
        if (getVideoView() != null) {
            getVideoView().getEventBus().a(this.startedListener, this.completedListener);
        }
    }

    protected void safedk_g_b_804a71352c22dd1bc5d158c2041d633b() {
        if (getVideoView() != null) {
            // Removal runs before super.b() and names the same two listener instances that a()
            // registered.
            getVideoView().getEventBus().b(this.completedListener, this.startedListener);
        }
        super.b();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;->onLayout(ZIIII)V");
        if (!DexBridge.isSDKEnabled("com.facebook.ads")) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/g;->onLayout(ZIIII)V");
        safedk_g_onLayout_efec9f9aa98093b9c1ceb8a2ddfb6fce(changed, l, t, r, b);
        StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/g;->onLayout(ZIIII)V");
    }

    public void a(@Nullable String imageUrl, @Nullable com.facebook.ads.internal.view.c.e imageViewabilityListener) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/c/e;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/c/e;)V");
            safedk_g_a_9df41f42e312c8868807812540f1b1ce(imageUrl, imageViewabilityListener);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/g;->a(Ljava/lang/String;Lcom/facebook/ads/internal/view/c/e;)V");
        }
    }

    // Stretches the image over the whole overlay.
    protected void safedk_g_onLayout_efec9f9aa98093b9c1ceb8a2ddfb6fce(boolean changed, int l, int t, int r, int b) {
        // Child coordinates are relative to this view: with l=10, t=20, r=110, b=80 the image is
        // laid out at (0, 0, 100, 60).
        int iw = r - l;
        int ih = b - t;
        this.imageView.layout(0, 0, iw, ih);
    }

    public void safedk_g_a_9df41f42e312c8868807812540f1b1ce(@Nullable String imageUrl, @Nullable com.facebook.ads.internal.view.c.e imageViewabilityListener) {
        // A null URL hides the overlay and skips loading, leaving whatever bitmap the ImageView
        // already had.
        if (imageUrl == null) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // A new loader task is built on the shared imageView for each call; the optional listener
        // is attached before a(imageUrl) starts the load.
        com.facebook.ads.internal.view.c.d task = new com.facebook.ads.internal.view.c.d(this.imageView).a();
        if (imageViewabilityListener != null) {
            task.a(imageViewabilityListener);
        }
        task.a(imageUrl);
    }

    public void setImage(@Nullable String imageUrl) {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/i/c/g;->setImage(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats.getInstance().startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/i/c/g;->setImage(Ljava/lang/String;)V");
            safedk_g_setImage_17a8460debf99f6b96173dbdd10789bd(imageUrl);
            StartTimeStats.getInstance().stopMeasure("Lcom/facebook/ads/internal/view/i/c/g;->setImage(Ljava/lang/String;)V");
        }
    }

    public void safedk_g_setImage_17a8460debf99f6b96173dbdd10789bd(@Nullable String imageUrl) {
        // Loads with no viewability listener.
        a(imageUrl, null);
    }
}
