/*
 * Downloads an image from a URL in the background, optionally blurs it, and delivers the result to
 * a single target held by a weak reference. The target is an ImageView, a b layout, or a ViewGroup
 * whose background is set. Chained a(...) setters configure the target size, the listener and
 * skipBlur, and must be called before a(String) starts the task. doInBackground delegates to
 * a(String...), which returns {original, blurred}. onPostExecute hands that array to a(Bitmap[]),
 * which updates whichever target is still alive and reports success to the listener.
 */
package com.facebook.ads.internal.view.c;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.internal.util.p;
import com.facebook.ads.internal.util.x;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.FacebookAudienceNetworkThreadBridge;
import com.safedk.android.utils.Logger;

import java.lang.ref.WeakReference;

public class d
        extends AsyncTask<String, Void, Bitmap[]> {
    /**
     * Tag used when logging download failures.
     */
    private static final String TAG = d.class.getSimpleName();
    static {
        Logger.d("FacebookAudienceNetwork|SafeDK: Execution> Lcom/facebook/ads/internal/view/c/d;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.facebook.ads")) {
            StartTimeStats asdkTimeStats = StartTimeStats.getInstance();
            asdkTimeStats.startMeasure("com.facebook.ads", "Lcom/facebook/ads/internal/view/c/d;-><clinit>()V");
            d.safedk_d_clinit_95cb4ff556bc225b9e8117b84b090ae4();
            asdkTimeStats.stopMeasure("Lcom/facebook/ads/internal/view/c/d;-><clinit>()V");
        }
    }
    /**
     * Weak references keep the task from holding the context and views alive. If one is collected
     * before the task finishes, that part of the result is dropped.
     */
    private final WeakReference<Context> contextRef;
    @Nullable
    private final WeakReference<b> layoutRef;
    @Nullable
    private final WeakReference<ImageView> imageViewRef;
    @Nullable
    private final WeakReference<ViewGroup> groupRef;
    /**
     * Zero means a(String...) derives the radius from the bitmap width instead.
     */
    private final int blurRadius;
    /**
     * -1 in width and height means no requested size; a(int, int) sets one and a() clears it.
     */
    private int width = -1;
    private int height = -1;
    /**
     * Optional. When set, it is told whether the original image loaded, including the empty-URL
     * case.
     */
    private e listener;
    public boolean skipBlur = false;

    /**
     * ViewGroup target: only the blurred bitmap is used, set as the group's background.
     */
    public d(ViewGroup group, int blurRadius) {
        this.contextRef = new WeakReference<>(group.getContext());
        this.layoutRef = null;
        this.imageViewRef = null;
        this.groupRef = new WeakReference<>(group);
        this.blurRadius = blurRadius;
    }

    /**
     * ImageView target: only the original bitmap is set, and blurring never runs because there is
     * neither a layout nor a group target.
     */
    public d(ImageView imageView) {
        this.contextRef = new WeakReference<>(imageView.getContext());
        this.layoutRef = null;
        this.imageViewRef = new WeakReference<>(imageView);
        this.groupRef = null;
        this.blurRadius = 0;
    }

    /**
     * b target: it receives both the original and the blurred bitmap.
     */
    public d(b layout) {
        this.contextRef = new WeakReference<>(layout.getContext());
        this.layoutRef = new WeakReference<>(layout);
        this.imageViewRef = null;
        this.groupRef = null;
        this.blurRadius = 0;
    }

    static void safedk_d_clinit_95cb4ff556bc225b9e8117b84b090ae4() {
    }

    public d a() {
        this.width = -1;
        this.height = -1;
        return this;
    }

    public d a(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public d a(e listener) {
        this.listener = listener;
        return this;
    }

    public d a(boolean skipBlur) {
        this.skipBlur = skipBlur;
        return this;
    }

    /**
     * A null or empty URL reports failure to the listener right away without starting the task.
     * Otherwise the task runs on executor p.a; like any AsyncTask, it can be started only once.
     */
    public void a(String url) {
        if (TextUtils.isEmpty(url)) {
            if (this.listener != null) {
                this.listener.a(false);
            }
            return;
        }
        FacebookAudienceNetworkThreadBridge.asyncTaskExecuteOnExecutor(this, p.a, new String[]{url});
    }

    /**
     * Runs on the UI thread via onPostExecute. It expects a two-element array, which a(String...)
     * always returns.
     */
    protected void a(Bitmap[] bitmaps) {
        WeakReference<ImageView> imageViewRef = this.imageViewRef;
        if (imageViewRef != null) {
            ImageView imageView = imageViewRef.get();
            if (imageView != null) {
                imageView.setImageBitmap(bitmaps[0]);
            }
        }
        if (this.layoutRef != null) {
            b layout = this.layoutRef.get();
            if (layout != null) {
                layout.a(bitmaps[0], bitmaps[1]);
            }
        }
        // The group's background is changed only when a blurred bitmap exists, so a failed
        // download or a skipped blur leaves it as it was.
        if (!(this.groupRef == null || this.groupRef.get() == null || bitmaps[1] == null)) {
            // contextRef is dereferenced without a null check here; it is safe only while the context
            // stays reachable.
            x.a(this.groupRef.get(), new BitmapDrawable(this.contextRef.get().getResources(), bitmaps[1]));
        }
        if (this.listener != null) {
            // Success means only that the original downloaded; a missing blur does not count as
            // failure.
            boolean loaded = bitmaps[0] != null;
            listener.a(loaded);
        }
    }

    /**
     * Runs on the background thread and reads only the first URL.
     */
    protected Bitmap[] a(String ... urls) {
        String url = urls[0];
        Context context = this.contextRef.get();
        if (context == null) {
            // Without a context nothing is fetched, and the listener later receives false.
            return new Bitmap[]{null, null};
        }
        Bitmap bitmap = null;
        Bitmap blurred = null;
        try {
            // Width and height are -1 unless a(int, int) set them, and they are passed to the
            // loader unchanged.
            bitmap = com.facebook.ads.internal.h.d.a(context).a(url, this.width, this.height);
            boolean hasLayout = this.layoutRef != null && this.layoutRef.get() != null;
            boolean hasViewGroup = this.groupRef != null && this.groupRef.get() != null;
            // Blurring is skipped for a plain ImageView target, when skipBlur asks for it, or when the
            // download returned nothing.
            if ((hasLayout || hasViewGroup) && bitmap != null && !this.skipBlur) {
                com.facebook.ads.internal.imaging.BitmapProcessor processor = new com.facebook.ads.internal.imaging.BitmapProcessor(bitmap);
                // Example: an 800-pixel-wide bitmap with blurRadius 0 gets a radius of round(800 /
                // 40) = 20.
                processor.applyFilter(this.blurRadius != 0 ? this.blurRadius : Math.round((float)bitmap.getWidth() / 40.0f));
                blurred = processor.getResult();
            }
        }
        catch (Throwable throwable) {
            // Any Throwable is caught here. If it was thrown during blurring, bitmap is already
            // set, so the result holds the original with a null blurred bitmap.
            Log.e(TAG, "Error downloading image: " + url, throwable);
            com.facebook.ads.internal.o.b.a(com.facebook.ads.internal.o.a.a(throwable, null));
        }
        return new Bitmap[]{bitmap, blurred};
    }

    @Override
    protected Bitmap[] doInBackground(String... urls) {
        return this.a(urls);
    }

    @Override
    protected void onPostExecute(Bitmap[] bitmaps) {
        this.a(bitmaps);
    }
}
