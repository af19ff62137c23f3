// Stand-in for kotlinx-coroutines flow internals that the library keeps internal; hands on to kotlinx.coroutines.flow.
package flow

import app.work.WorkerCoroutine
import flowinternal.AbortFlowException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.CoroutineContext

// Hands each value to the action; an action result of false aborts the collection.
class ActionCollector(private val action: suspend (Any?, Any?) -> Any?, private val outer: FlowCollector<Any?>?) : FlowCollector<Any?> {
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
    val producer: suspend (SendChannel<Any?>) -> Unit
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        coroutineScope { WorkerCoroutine(collector, this@ChannelFlow, 3)(this) }
    }
}

suspend fun emitAllImpl(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean) =
    collector.emitAll(if (consume) channel.consumeAsFlow() else channel.receiveAsFlow())
