package com.facebook.ads.internal.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Event bus: each published event goes to the listeners subscribed to its exact class, in the
 * order they subscribed.
 */
public class e<T extends f, E extends d> {
    private final Map<Class, List<T>> a = new HashMap<>();

    @SafeVarargs
    public final void a(T... listeners) {
        synchronized (a) {
            for (T listener : listeners) {
                // Keyed by the listener's own event class, so a listener for a base class gets no
                // subclass events.
                List<T> list = a.get(listener.a());
                if (list == null) {
                    list = new ArrayList<>();
                    a.put(listener.a(), list);
                }
                // Subscribing the same listener twice has no extra effect.
                if (!list.contains(listener)) {
                    list.add(listener);
                }
            }
        }
    }

    @SafeVarargs
    public final void b(T... listeners) {
        synchronized (a) {
            for (T listener : listeners) {
                List<T> list = a.get(listener.a());
                if (list != null) {
                    // Unknown listeners are ignored; an emptied list stays in the map.
                    list.remove(listener);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    public void a(E event) {
        List<T> listeners;
        synchronized (a) {
            List<T> list = a.get(event.getClass());
            if (list == null) {
                return;
            }
            // A copy, so a listener may unsubscribe while the event is being handed out.
            listeners = new ArrayList<>(list);
        }
        // Called outside the lock, so a slow listener does not stop other threads from
        // subscribing.
        for (T listener : listeners) {
            listener.a(event);
        }
    }
}
