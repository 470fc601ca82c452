/*
 * Fetches images over the network, decodes them, optionally scales them, and keeps the results in
 * a memory cache shared through one instance. A result is cached under the url together with the
 * requested size, so the same image asked for at two sizes is stored twice. Failures are never
 * cached, so a later call tries again.
 */
package com.facebook.ads.internal.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.LruCache;

import com.facebook.ads.internal.v.a.n;

import java.net.HttpURLConnection;

/**
 * Downloads creative images and keeps the decoded bitmaps in memory.
 */
public class d {
    private static d instance;
    private final Context context;
    /**
     * The cache is limited to 16 MiB counted in bitmap bytes rather than entries. For example, a
     * 1000x1000 ARGB_8888 bitmap takes 4,000,000 bytes, so about four of those fill it.
     */
    private final LruCache<String, Bitmap> bitmapCache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private d(Context context) {
        this.context = context;
    }

    public static synchronized d a(Context context) {
        if (instance == null) {
            instance = new d(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * The image of the url scaled to width x height, or at its own size when either is not
     * positive; null when it cannot be downloaded or decoded.
     */
    @Nullable
    public Bitmap a(String url, int width, int height) {
        if (url == null) {
            return null;
        }
        // For example, "u" requested at 100x50 is cached under the key "u#100x50", and at 0x0
        // under "u#0x0", which holds the image at its decoded size.
        String key = url + "#" + width + "x" + height;
        Bitmap bitmap = bitmapCache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            n response = com.facebook.ads.internal.web.d.a(context).a(url, null);
            if (response.a() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            bitmap = BitmapFactory.decodeByteArray(response.b(), 0, response.b().length);
        } catch (Exception e) {
            Log.e("d", "Failed to download image " + url, e);
            return null;
        }
        // decodeByteArray returns null for bytes it cannot decode, and that case returns null
        // without caching anything.
        if (bitmap == null) {
            return null;
        }
        // Scaling happens only when both sides are positive. A request for 100x0 therefore keeps
        // the original size but still gets its own cache key.
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        bitmapCache.put(key, bitmap);
        return bitmap;
    }
}
