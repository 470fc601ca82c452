/*
 * Sends each ad event to the server as a form POST. Every public log method comes down to a(id,
 * params, type, priority), which adds the token, type, priority and time to the caller's
 * parameters and sends them. The events url is read again for each event, so events logged while
 * it is empty are lost and never queued. One shared instance is created from a context, and a()
 * lets code without a context reach it.
 */
package com.facebook.ads.internal.s;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.ads.internal.settings.SdkSettings;
import com.facebook.ads.internal.v.a.l;
import com.facebook.ads.internal.v.a.n;
import com.facebook.ads.internal.v.a.p;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends each ad event as a form POST to the events url from the settings; with no url set,
 * events are dropped.
 */
public class d implements c {
    private static final String TAG = d.class.getSimpleName();
    private static d instance;
    private final Context context;

    private d(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept. The application context is preferred when there is
     * one.
     */
    public static synchronized c a(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new d(app != null ? app : context);
        }
        return instance;
    }

    /**
     * The event manager made so far, or null.
     */
    @Nullable
    public static synchronized c a() {
        // Stays null until a(Context) has been called once, which is why callers such as o.b check
        // for null.
        return instance;
    }

    @Override
    public void a(String id, Map<String, String> params, String eventType, f priority) {
        String url = SdkSettings.getEventsUrl();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Map<String, String> data = new HashMap<>();
        // The caller's map is copied and left untouched. The four fixed keys are put afterwards,
        // so they win over any parameter with the same name.
        if (params != null) {
            data.putAll(params);
        }
        data.put("token", id == null ? "" : id);
        data.put("type", eventType == null ? "" : eventType);
        // The priority is sent as its ordinal, and a null priority is sent as f.a.
        data.put("priority", String.valueOf((priority == null ? f.a : priority).ordinal()));
        data.put("time", String.valueOf(System.currentTimeMillis()));
        // The success callback ignores the response, and a failure is only logged, so this class
        // never retries an event.
        com.facebook.ads.internal.web.d.a(context).a(new l(url, "POST", new p().a(data)),
                new com.facebook.ads.internal.v.a.b() {
                    @Override
                    public void a(n response) {
                    }

                    @Override
                    public void a(Exception e) {
                        Log.w(TAG, "Failed to send ad event.", e);
                    }
                });
    }

    /**
     * Each of these methods only fixes the event type string and priority. For example, d(...)
     * sends "off_target_click" with f.a, while j(...) sends "click" with f.b.
     */
    @Override
    public void b(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "invalidation", f.b);
    }

    @Override
    public void d(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "off_target_click", f.a);
    }

    @Override
    public void i(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "blocked_click", f.a);
    }

    @Override
    public void j(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "click", f.b);
    }

    @Override
    public void l(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "close", f.a);
    }

    @Override
    public void n(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "report", f.b);
    }

    @Override
    public void q(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "cta_open", f.b);
    }

    @Override
    public void logTouchEvent(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "touch", f.a);
    }

    @Override
    public void logImpression(String clientToken, Map<String, String> extra) {
        a(clientToken, extra, "impression", f.b);
    }
}
