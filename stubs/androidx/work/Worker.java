// Stand-in for the WorkManager synchronous worker base class.
package androidx.work;

import android.content.Context;

import androidx.activity.f_2;

import concurrent.ObservableFuture;

public abstract class Worker extends ListenableWorker {
    public final ObservableFuture a = new ObservableFuture();

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    public abstract Object a();

    @Override
    public ObservableFuture startWork() {
        getBackgroundExecutor().execute(new f_2(this, 5));
        return a;
    }
}
