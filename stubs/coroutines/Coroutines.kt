// Stand-in for a renamed kotlinx-coroutines core package; hands on to kotlinx.coroutines.
package coroutines

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias CoroutineStart = kotlinx.coroutines.CoroutineStart

fun ensureActive(context: CoroutineContext) = context.ensureActive()

fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext) = scope.newCoroutineContext(context)

// The job a worker's coroutines run under.
class CancellableJob {
    val job = Job()

    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
