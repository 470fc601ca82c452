/*
 * Turns a caught throwable and an optional note into the string map sent as error event data.
 */
package com.facebook.ads.internal.o;

import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the event data of a caught error.
 */
public class a {
    public static Map<String, String> a(Throwable throwable, @Nullable String extra) {
        Map<String, String> params = new HashMap<>();
        // A throwable without a message is sent as the string "null".
        params.put("message", String.valueOf(throwable.getMessage()));
        params.put("stack", com.facebook.ads.internal.util.s.a(throwable));
        if (extra != null) {
            params.put("extra", extra);
        }
        return params;
    }
}
