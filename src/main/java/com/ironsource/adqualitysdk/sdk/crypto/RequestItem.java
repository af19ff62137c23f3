/*
 * An immutable request entry with an id, a value, a label, an integer priority and extra JSON. The
 * fields can't be reassigned, but the extra object is shared as given and stays mutable.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

import org.json.JSONObject;

public final class RequestItem {
    public final String id, value, label;
    public final int priority;
    public final JSONObject extra;

    public RequestItem(String id, String value, String label, int priority, JSONObject extra) {
        this.id = id;
        this.value = value;
        this.label = label;
        this.priority = priority;
        this.extra = extra;
    }
}
