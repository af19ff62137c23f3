/*
 * Each run appends one context and event pair to the scheduler's store, so running it twice stores
 * the pair twice; kind is never read.
 */
package app.dispatch

import transport.EventPayload
import transport.TransportContext

/** Files [event] for [context] in the scheduler's store (kind 0 is the only kind). */
class SchedulerTask(
    private val scheduler: TransportScheduler,
    private val context: TransportContext,
    private val event: EventPayload,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Runnable {
    override fun run() {
        scheduler.store.add(context to event)
    }
}
