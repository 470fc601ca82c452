package com.facebook.ads.internal.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.LruCache;

import com.facebook.ads.internal.v.a.n;

/**
 * Downloads creative images and keeps the decoded bitmaps in memory.
 */
public class d {
    private static d a;
    private final Context b;
    private final LruCache<String, Bitmap> c = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private d(Context context) {
        this.b = context;
    }

    public static synchronized d a(Context context) {
        if (a == null) {
            a = new d(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return a;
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
        String key = url + "#" + width + "x" + height;
        Bitmap bitmap = c.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        try {
            n response = com.facebook.ads.internal.web.d.a(b).a(url, null);
            if (response.a() != 200) {
                return null;
            }
            bitmap = BitmapFactory.decodeByteArray(response.b(), 0, response.b().length);
        } catch (Exception e) {
            Log.e("d", "Failed to download image " + url, e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        if (width > 0 && height > 0) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        c.put(key, bitmap);
        return bitmap;
    }
}
