/*
 * A completion callback that takes an optional Throwable. Kind 0 copies the outcome onto a
 * RunnableHolder's future, and any other kind finalizes a FileStore and releases its path.
 */
package app.work

import java.util.concurrent.CancellationException

import store.FileStore
import store.FinalState

class FutureCompletion(private val owner: Any?, private val kind: Int) : Function1<Throwable?, Unit> {
    override fun invoke(error: Throwable?) {
        when (kind) {
            0 -> {
                val future = (owner as RunnableHolder).future
                if (error == null) {
                    // A null error means the future must already be complete; if it is not,
                    // require throws IllegalArgumentException.
                    require(future.isDone)
                    return
                }
                if (error is CancellationException) {
                    future.cancel(true)
                } else {
                    // A wrapped error is reported by its cause, and an error without a cause is
                    // set as is.
                    future.setException(error.cause ?: error)
                }
                return
            }
            else -> {
                if (error != null) {
                    (owner as FileStore).state.updateState(null, FinalState(error))
                }
                val store = owner as FileStore
                synchronized(FileStore.LOCK) {
                    // This runs on success and failure alike, so the path is freed either way.
                    FileStore.ACTIVE_FILES.remove(store.file().absolutePath)
                }
                return
            }
        }
    }
}
