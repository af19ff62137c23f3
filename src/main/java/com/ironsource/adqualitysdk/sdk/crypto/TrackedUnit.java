/*
 * One tracked unit: its fixed key plus the latest status and state that StatusTracker stored.
 * describeError formats a status as, for example, "k: ERROR", and gives null for no status.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class TrackedUnit {
    public final String key;
    public UnitStatus details;
    public UnitState state;

    public TrackedUnit(String key) {
        this.key = key;
    }

    public String describeError(UnitStatus status) {
        return status == null ? null : key + ": " + status;
    }
}
