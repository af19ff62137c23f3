// Stand-in for a renamed kotlinx-coroutines flow package; hands on to kotlinx.coroutines.flow.
package flow

import app.work.WorkerCoroutine
import channels.BufferOverflow
import channels.SendChannel
import flowinternal.AbortFlowException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

typealias Flow = kotlinx.coroutines.flow.Flow<Any?>
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>

// Hands each value to the action; an action result of false aborts the collection.
class ActionCollector(private val action: suspend (Any?, Any?) -> Any?, private val outer: FlowCollector?) : FlowCollector {
    override suspend fun emit(value: Any?) {
        if (action(outer, value) == false) throw AbortFlowException(this)
    }
}

// A flow whose producer sends into a channel that the collector drains.
class ChannelFlow(
    val context: CoroutineContext,
    val capacity: Int,
    val onBufferOverflow: BufferOverflow,
    val variant: Int,
    val producer: suspend (SendChannel) -> Unit
) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        coroutineScope { WorkerCoroutine(collector, this@ChannelFlow, 3)(this) }
    }
}

suspend fun emitAllImpl(collector: FlowCollector, channel: ReceiveChannel<Any?>, consume: Boolean) =
    collector.emitAll(if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())
