/*
 * Collects events as four-item rows under a namespace. dispatch appends each row while holding the
 * list's lock. The list itself is not thread-safe, so code that reads events should hold the same
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventDispatcher {
    // The events the view listeners hand in, in order: [event, tracking, sticky, args]
    public final List<List<Object>> events = new ArrayList<>();
    public final String namespace;

    public EventDispatcher(String namespace) {
        this.namespace = namespace;
    }

    public String getNamespace() {
        return namespace;
    }

    public static void dispatch(EventDispatcher d, String event, boolean tracking, boolean sticky, List<?> args) {
        synchronized (d.events) {
            // Arrays.asList gives a fixed-size row, whose items can be replaced but not added or
            // removed; the two flags are stored boxed.
            d.events.add(Arrays.asList(event, tracking, sticky, args));
        }
    }
}
