/*
 * Keeps one entry per unit key and a list of pending payload JSON objects. Every method is
 * synchronized on the tracker. setStatus and setState each create the unit on first use, so either
 * one may come first. records is public, so code that reads it directly should hold the tracker's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Each unit's reported status and state, and the payloads not yet uploaded.
public final class StatusTracker {
    private final Map<String, TrackedUnit> units = new HashMap<>();
    public final List<JSONObject> records = new ArrayList<>();

    public synchronized TrackedUnit find(String key) {
        return units.get(key);
    }

    public synchronized void setStatus(String key, UnitStatus status) {
        // Example: setState(k, READY) followed by setStatus(k, ERROR) leaves one unit for k that
        // holds both values.
        units.computeIfAbsent(key, TrackedUnit::new).details = status;
    }

    public synchronized void setState(String key, UnitState state) {
        units.computeIfAbsent(key, TrackedUnit::new).state = state;
    }

    public synchronized void record(JSONObject json) {
        records.add(json);
    }

    public synchronized void remove(JSONObject json) {
        // List.remove drops only the first entry equal to json, and does nothing when none is
        // found.
        records.remove(json);
    }
}
