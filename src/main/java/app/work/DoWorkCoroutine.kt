/*
 * A suspending block: kind 0 runs a CoroutineWorker's doWork and completes its future, while any
 * other kind collects a flow and discards each element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work

import androidx.work.CoroutineWorker

import kotlinx.coroutines.flow.Flow
import flowinternal.NopCollector

class DoWorkCoroutine(private val worker: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val w = worker as CoroutineWorker
                try {
                    // Both the result and any thrown Throwable go into the future, so invoke
                    // itself returns normally.
                    w.future.set(w.doWork())
                } catch (t: Throwable) {
                    w.future.setException(t)
                }
                return Unit
            }
            else -> {
                (worker as Flow<*>).collect(NopCollector)
                return Unit
            }
        }
    }
}
