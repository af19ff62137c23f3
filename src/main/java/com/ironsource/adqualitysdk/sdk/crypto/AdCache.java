/*
 * Cache built around a StatusTracker and a wrapped init listener, with maps of reported errors and
 * unit JSON and a list of checked units. The collections start empty and are exposed through
 * static accessors.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdCache {
    public static final String ANY_VERSION = "*";
    public final StatusTracker tracker;
    private final InitListenerWrapper listener;
    private final Map<String, String> reportedErrors = new HashMap<>();
    private final Map<String, JSONObject> unitJson = new HashMap<>();
    private final List<AdUnit> checkedUnits = new ArrayList<>();

    public AdCache(StatusTracker tracker, ISAdQualityInitListener listener) {
        this.tracker = tracker;
        // The caller's listener is wrapped once here, and listener() always returns that wrapper,
        // never the original object.
        this.listener = new InitListenerWrapper(listener);
    }

    public ISAdQualityInitListener listener() {
        return listener;
    }

    public boolean statusIs(String key) {
        // A null tracker and an unknown key both give false; only a unit that is found and in
        // state PENDING gives true.
        TrackedUnit unit = tracker == null ? null : tracker.find(key);
        return unit != null && unit.state == UnitState.PENDING;
    }

    /**
     * These accessors return the live collections, so callers' changes alter this cache directly.
     */
    public static Map<String, String> getReportedErrors(AdCache cache) {
        return cache.reportedErrors;
    }

    public static Map<String, JSONObject> getUnitJsonMap(AdCache cache) {
        return cache.unitJson;
    }

    public static List<AdUnit> getCheckedUnits(AdCache cache) {
        return cache.checkedUnits;
    }

    public static JSONObject buildUnitJson(AdCache cache, AdUnit unit) {
        JSONObject json = new JSONObject();
        try {
            // version here is the SDK status version, not the unit's min-max range: status 7.2
            // with a range of 7.0 to 8.0 yields "7.2".
            json.put("name", unit.info.name).put("version", unit.status.describe());
        } catch (JSONException e) {
        }
        return json;
    }
}
