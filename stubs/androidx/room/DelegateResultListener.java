// Stand-in for the listener that hands a delegate worker's result to its ConstraintTrackingWorker.
package androidx.room;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import concurrent.ObservableFuture;

public final class DelegateResultListener implements Runnable {
    private final ConstraintTrackingWorker worker;
    private final ObservableFuture future;

    // Only tag 7 is used.
    public DelegateResultListener(int tag, Object worker, Object future) {
        this.worker = (ConstraintTrackingWorker) worker;
        this.future = (ObservableFuture) future;
    }

    @Override
    public void run() {
        future.whenComplete((v, t) -> {
            if (t == null) {
                worker.future.set(v);
            } else {
                worker.future.setException(t);
            }
        });
    }
}
