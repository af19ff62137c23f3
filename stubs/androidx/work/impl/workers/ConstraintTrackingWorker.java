// Stand-in for the WorkManager worker that runs a delegate worker while its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.activity.TaggedTask;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import concurrent.ObservableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String f = ConstraintTrackingWorker.class.getSimpleName();
    public final WorkerParameters a;
    public final Object b = new Object();
    // set when the constraints are found unmet
    public volatile boolean c;
    public final ObservableFuture d = new ObservableFuture();
    public ListenableWorker e;

    public ConstraintTrackingWorker(Context context, WorkerParameters a) {
        super(context, a);
        this.a = a;
    }

    @Override
    public ObservableFuture startWork() {
        getBackgroundExecutor().execute(new TaggedTask(this, 11));
        return d;
    }
}
