/*
 * A suspending block whose kind picks one of four jobs. It can complete a RunnableHolder's future
 * with a worker's foreground info, send a volume change into a channel, or collect a flow through
 * an action. Otherwise it starts a producer coroutine for a ChannelFlow and emits the output to a
 * collector. Both arguments are cast per branch when the block is invoked, and kind 2 and the
 * fallback branch also use the invoke receiver.
 */
package app.work

import androidx.work.CoroutineWorker

import com.unity3d.ads.core.data.datasource.VolumeSettingsChange

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import channels.ChannelResult
import channels.ClosedResult
import channels.ProducerCoroutine
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.newCoroutineContext
import flow.ActionCollector
import flow.ChannelFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import flow.emitAllImpl
import flowinternal.AbortFlowException
import store.ProducerBlock

import kotlin.coroutines.coroutineContext

/**
 * Suspending block taking one receiver argument; the work it does is chosen by [kind].
 */
class WorkerCoroutine(
    private val arg1: Any?,
    private val arg2: Any?,
    private val kind: Int
) : suspend (Any?) -> Any? {
    /**
     * Builds a kind 2 block, which collects the flow through the action.
     */
    constructor(flow: Flow<*>, action: suspend (Any?, Any?) -> Any?) : this(flow, action, 2)

    override suspend fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                val holder = arg1 as RunnableHolder
                val worker = arg2 as CoroutineWorker
                // An exception from getForegroundInfo leaves the future untouched and propagates
                // out of invoke, since there is no catch here.
                holder.future.set(worker.getForegroundInfo())
                return Unit
            }
            1 -> {
                val channel = arg1 as SendChannel<Any?>
                val change = arg2 as VolumeSettingsChange?
                val wrapped: Any? = try {
                    channel.send(change)
                    Unit
                } catch (t: Throwable) {
                    // A failing send is caught and turned into a ClosedResult, so the caller
                    // always gets a ChannelResult back instead of an exception.
                    ClosedResult(t)
                }
                return ChannelResult(wrapped)
            }
            2 -> {
                val outer = receiver as FlowCollector<Any?>?
                val flow = arg1 as Flow<*>
                @Suppress("UNCHECKED_CAST")
                val action = arg2 as suspend (Any?, Any?) -> Any?
                val collector = ActionCollector(action, outer)
                try {
                    // The action and the receiver collector are combined in one ActionCollector,
                    // whose identity is checked if collection aborts.
                    flow.collect(collector)
                } catch (e: AbortFlowException) {
                    // an abort raised by another collector is passed on
                    if (e.owner !== collector) throw e
                    // An abort raised by this collector ends collection normally. If the coroutine
                    // was cancelled meanwhile, ensureActive throws CancellationException instead.
                    coroutineContext.ensureActive()
                }
                return Unit
            }
            else -> {
                val scope = receiver as CoroutineScope
                val collector = arg1 as FlowCollector<Any?>
                val source = arg2 as ChannelFlow
                val coroutine: ProducerCoroutine
                // Variant 1 uses the source's capacity unchanged, SUSPEND overflow and a DEFAULT
                // start. Other variants use the source's own overflow policy and an ATOMIC start.
                when (source.variant) {
                    1 -> {
                        val block = ProducerBlock(source, null, 4)
                        val channel = Channel<Any?>(source.capacity, BufferOverflow.SUSPEND)
                        val ctx = scope.newCoroutineContext(source.context)
                        coroutine = ProducerCoroutine(ctx, channel)
                        coroutine.start(CoroutineStart.DEFAULT, coroutine, block)
                    }
                    else -> {
                        // a requested capacity of -3 is created as -2
                        val cap = if (source.capacity == -3) -2 else source.capacity
                        val overflow = source.onBufferOverflow
                        val block = ProducerBlock(source, null, 4)
                        val channel = Channel<Any?>(cap, overflow)
                        val ctx = scope.newCoroutineContext(source.context)
                        coroutine = ProducerCoroutine(ctx, channel)
                        // An ATOMIC start runs the producer block even if the context is cancelled
                        // before it begins, unlike the DEFAULT start above.
                        coroutine.start(CoroutineStart.ATOMIC, coroutine, block)
                    }
                }
                // The producer is already started in either branch when it is passed to
                // emitAllImpl together with the collector.
                emitAllImpl(collector, coroutine, true)
                return Unit
            }
        }
    }
}
