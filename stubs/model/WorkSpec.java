// Stand-in for the WorkManager work spec.
package model;

public final class WorkSpec {
    public final String id;
    public final boolean requiresCharging;

    public WorkSpec(String id, boolean requiresCharging) {
        this.id = id;
        this.requiresCharging = requiresCharging;
    }
}
