// Stand-in for the WorkManager synchronous worker base class.
package androidx.work;

import android.content.Context;

import androidx.activity.TaggedTask;

import concurrent.ObservableFuture;

public abstract class Worker extends ListenableWorker {
    public final ObservableFuture future = new ObservableFuture();

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * Returns Object here; the library's doWork returns a Result.
     */
    public abstract Object doWork();

    @Override
    public ObservableFuture startWork() {
        getBackgroundExecutor().execute(new TaggedTask(this, 5));
        return future;
    }
}
