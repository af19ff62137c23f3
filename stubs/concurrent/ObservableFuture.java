// Stand-in for the WorkManager settable future.
package concurrent;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import futures.CancellationMarker;

public final class ObservableFuture extends CompletableFuture<Object> {
    // holds a CancellationMarker once cancelled, before the listeners run
    public volatile Object value;

    /**
     * Unlike AbstractFuture, set leaves value untouched here; only cancel writes it.
     */
    public synchronized boolean set(Object result) {
        return complete(result);
    }

    public synchronized boolean setException(Throwable error) {
        return completeExceptionally(error);
    }

    @Override
    public synchronized boolean cancel(boolean mayInterrupt) {
        if (isDone()) {
            return false;
        }
        value = new CancellationMarker();
        return super.cancel(mayInterrupt);
    }

    public void addListener(Runnable listener, Executor executor) {
        whenCompleteAsync((v, t) -> listener.run(), executor);
    }
}
