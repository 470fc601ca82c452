/*
 * Keeps downloaded urls on disk, one file per url, inside a folder under the app's cache
 * directory. a(String) fetches a url and stores its body once the server answers with 200.
 * b(String) then hands back a file uri for it. The file name comes only from the url, so the same
 * url always maps to the same file and the check for whether it is cached is just a file-exists
 * test. Subclasses pick a different folder through the constructor.
 */
package com.facebook.ads.internal.h;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;

import com.facebook.ads.internal.util.i;
import com.facebook.ads.internal.v.a.n;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Disk cache of downloaded pages and data, one file per url in the app's cache directory.
 */
public class c {
    private static c instance;
    private final Context context;
    private final File cacheDir;

    c(Context context, String dirName) {
        this.context = context;
        this.cacheDir = new File(context.getCacheDir(), dirName);
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept. The application context is preferred so the
            // shared instance does not keep a shorter-lived context alive.
            instance = new c(context.getApplicationContext() != null ? context.getApplicationContext() : context, "fb_ad_data");
        }
        return instance;
    }

    /**
     * Downloads the url unless it is cached already; true when it is cached afterwards.
     */
    public boolean a(String url) {
        // A url that is already on disk returns at once without any network call, so a cached file
        // is never refreshed.
        File file = f(url);
        if (file.exists()) {
            return true;
        }
        try {
            n response = com.facebook.ads.internal.web.d.a(context).a(url, null);
            if (response.a() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            cacheDir.mkdirs();
            // The body is written to a ".part" file and renamed only when complete, so exists() in
            // a() and b() never sees a half-written file. The rename result becomes the return
            // value.
            File part = new File(cacheDir, file.getName() + ".part");
            FileOutputStream out = new FileOutputStream(part);
            out.write(response.b());
            out.close();
            return part.renameTo(file);
        } catch (Exception e) {
            // Any failure while fetching or writing is logged and reported as false, so the caller
            // can simply try again later.
            Log.e("c", "Failed to cache " + url, e);
            return false;
        }
    }

    /**
     * The cached location of the url, or null when it is not cached.
     */
    @Nullable
    public String b(String url) {
        File file = f(url);
        return file.exists() ? Uri.fromFile(file).toString() : null;
    }

    private File f(String url) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // The file name is built from the MD5 digest of the url's UTF-8 bytes, passed through
            // i.a. A missing MD5 algorithm becomes an unchecked exception.
            return new File(cacheDir, i.a(digest.digest(String.valueOf(url).getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
