/*
 * Collects parameters in insertion order and writes them as key=value pairs joined by &, with both
 * sides encoded by URLEncoder in UTF-8. A later call with an existing key replaces its value but
 * keeps its place. For example, a b mapped to x&y is written as a+b=x%26y.
 */
package com.facebook.ads.internal.v.a;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters, written as an url-encoded form.
 */
public class p {
    private final Map<String, String> a = new LinkedHashMap<>();

    public p a(Map<String, String> params) {
        // A null map is ignored, so callers can pass optional data directly.
        if (params != null) {
            a.putAll(params);
        }
        return this;
    }

    public String a() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : a.entrySet()) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                // A null value is written as an empty one, giving key=.
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported on the platform, so this exception is not expected.
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
