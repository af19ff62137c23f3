/*
 * A deferred call that records a unit's status in a StatusTracker. The tracker creates the unit on
 * first use and leaves its state as it was.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

public final class StatusReportRunnable implements Runnable {
    private final StatusTracker tracker;
    private final String key;
    private final UnitStatus status;

    public StatusReportRunnable(StatusTracker tracker, String key, UnitStatus status) {
        this.tracker = tracker;
        this.key = key;
        this.status = status;
    }

    @Override
    public void run() {
        tracker.setStatus(key, status);
    }
}
