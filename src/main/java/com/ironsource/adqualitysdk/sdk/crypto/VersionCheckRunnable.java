/*
 * Sets the task's unit to READY in the ad cache's tracker and changes nothing else on the unit. A
 * missing tracker makes the call do nothing.
 */
package com.ironsource.adqualitysdk.sdk.crypto;

// Marks a unit whose version passed the check as ready.
public final class VersionCheckRunnable implements Runnable {
    private final VersionCheckTask task;

    public VersionCheckRunnable(VersionCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        StatusTracker tracker = task.adCache.tracker;
        if (tracker != null) {
            tracker.setState(task.key, UnitState.READY);
        }
    }
}
