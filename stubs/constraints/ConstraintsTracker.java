// Stand-in for the WorkManager tracker of work spec constraints.
package constraints;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import model.WorkSpec;

public final class ConstraintsTracker {
    private final Context context;
    private final ConstraintTrackingWorker callback;
    private final List<WorkSpec> specs = new ArrayList<>();

    public ConstraintsTracker(Context context, Executor taskExecutor, ConstraintTrackingWorker callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only the charging constraint is tracked here, unlike WorkManager, which also tracks network,
     * battery-not-low and storage constraints.
     */
    public void track(List<WorkSpec> list) {
        specs.addAll(list);
        // Tracking goes on: a lost power supply leaves a tracked charging constraint unmet.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                for (WorkSpec spec : specs) {
                    if (spec.requiresCharging) unmet();
                }
            }
        }, new IntentFilter(Intent.ACTION_POWER_DISCONNECTED));
    }

    private boolean unmet() {
        synchronized (callback.lock) {
            callback.areConstraintsUnmet = true;
        }
        return false;
    }

    // An unmet constraint is also reported to the callback through its flag areConstraintsUnmet.
    public boolean areConstraintsMet(String id) {
        boolean charging = ((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging();
        for (WorkSpec spec : specs) {
            if (spec.id.equals(id) && spec.requiresCharging && !charging) {
                return unmet();
            }
        }
        return true;
    }
}
