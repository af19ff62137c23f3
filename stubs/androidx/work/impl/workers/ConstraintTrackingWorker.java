// Stand-in for the WorkManager worker that runs a delegate worker while its constraints are met.
package androidx.work.impl.workers;

import android.content.Context;

import androidx.activity.TaggedTask;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import concurrent.ObservableFuture;

public class ConstraintTrackingWorker extends ListenableWorker {
    public static final String TAG = ConstraintTrackingWorker.class.getSimpleName();
    public final WorkerParameters workerParameters;
    public final Object lock = new Object();
    // set when the constraints are found unmet
    public volatile boolean areConstraintsUnmet;
    public final ObservableFuture future = new ObservableFuture();
    public ListenableWorker delegate;

    public ConstraintTrackingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.workerParameters = workerParameters;
    }

    @Override
    public ObservableFuture startWork() {
        getBackgroundExecutor().execute(new TaggedTask(this, 11));
        return future;
    }
}
