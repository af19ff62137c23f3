// Stand-in for kotlinx-coroutines internal flow helpers that the library keeps internal.
package flowinternal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

class AbortFlowException(val owner: Any) : CancellationException()

object NopCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
