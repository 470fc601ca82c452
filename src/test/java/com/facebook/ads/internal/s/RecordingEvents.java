/*
 * Records every call made through interface c instead of acting on it, so tests can assert what
 * would have been logged. Each callback appends one "label token" string to events and its map to
 * data at the same index, so entry k of each list belongs to the same call. The a() callback uses
 * its eventType argument as the label. Every other callback uses its own fixed label.
 */
package com.facebook.ads.internal.s;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Test event manager: keeps each event as "type token" with its data.
 */
public class RecordingEvents implements c {
    /**
     * These are parallel public lists: data.get(k) is the map passed with events.get(k). Tests
     * read them directly.
     */
    public final List<String> events = new ArrayList<>();
    public final List<Map<String, String>> data = new ArrayList<>();

    /**
     * Both lists are appended in this one place, so they stay the same length. A null map is
     * stored as null.
     */
    private void add(String type, String token, Map<String, String> extra) {
        events.add(type + " " + token);
        data.add(extra);
    }

    @Override
    public void a(String id, Map<String, String> params, String eventType, f priority) {
        // The label comes from the caller: eventType "x" with id "t" records "x t", and params
        // goes into data.
        add(eventType, id, params);
    }

    @Override
    public void b(String clientToken, Map<String, String> extra) {
        add("b", clientToken, extra);
    }

    @Override
    public void d(String clientToken, Map<String, String> extra) {
        add("d", clientToken, extra);
    }

    @Override
    public void i(String clientToken, Map<String, String> extra) {
        add("i", clientToken, extra);
    }

    @Override
    public void j(String clientToken, Map<String, String> extra) {
        add("j", clientToken, extra);
    }

    @Override
    public void l(String clientToken, Map<String, String> extra) {
        add("l", clientToken, extra);
    }

    @Override
    public void n(String clientToken, Map<String, String> extra) {
        add("n", clientToken, extra);
    }

    @Override
    public void q(String clientToken, Map<String, String> extra) {
        add("q", clientToken, extra);
    }

    @Override
    public void logTouchEvent(String clientToken, Map<String, String> extra) {
        add("touch", clientToken, extra);
    }

    @Override
    public void logImpression(String clientToken, Map<String, String> extra) {
        add("impression", clientToken, extra);
    }
}
