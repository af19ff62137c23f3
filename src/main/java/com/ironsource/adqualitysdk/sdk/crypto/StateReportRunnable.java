/*
 * A deferred call that records a unit's state in a StatusTracker, so it can be posted to another
 * thread. The tracker creates the unit on first use and leaves its status as it was.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class StateReportRunnable implements Runnable {
    private final StatusTracker tracker;
    private final String key;
    private final UnitState state;

    public StateReportRunnable(StatusTracker tracker, String key, UnitState state) {
        this.tracker = tracker;
        this.key = key;
        this.state = state;
    }

    @Override
    public void run() {
        tracker.setState(key, state);
    }
}
