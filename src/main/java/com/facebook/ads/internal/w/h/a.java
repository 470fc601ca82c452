/*
 * Logs the error under the FBAudienceNetwork tag, then hands the category, the code and, when an
 * exception is given, its message and stack to com.facebook.ads.internal.s.d with the string
 * "error" and f.a.
 */
package com.facebook.ads.internal.w.h;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.internal.s.f;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports an SDK error, with its w.h.b code, to the log and to the ad server.
 */
public class a {
    private static final String TAG = "FBAudienceNetwork";

    public static void b(Context context, String category, int code, Exception e) {
        Log.e(TAG, category + " error " + code, e);
        Map<String, String> params = new HashMap<>();
        params.put("category", category);
        params.put("code", String.valueOf(code));
        // A null exception is still logged and reported, carrying only category and code.
        if (e != null) {
            params.put("message", String.valueOf(e.getMessage()));
            params.put("stack", com.facebook.ads.internal.util.s.a(e));
        }
        com.facebook.ads.internal.s.d.a(context).a(null, params, "error", f.a);
    }
}
