package com.facebook.ads.internal.o;

import com.facebook.ads.internal.s.c;
import com.facebook.ads.internal.s.d;
import com.facebook.ads.internal.s.f;

import java.util.Map;

/**
 * Sends a caught error through the event manager, once one exists.
 */
public class b {
    public static void a(Map<String, String> error) {
        c eventManager = d.a();
        // Errors caught before the first event manager is made are dropped.
        if (eventManager != null) {
            eventManager.a(null, error, "error", f.a);
        }
    }
}
