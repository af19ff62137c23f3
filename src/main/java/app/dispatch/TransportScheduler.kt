/*
 * Holds the shared dispatch state as public fields for the tasks that use it: a backend map, a
 * store of filed pairs and a Guard.
 */
package app.dispatch

import java.util.concurrent.Executor
import java.util.logging.Logger
import tracking.TrackingHelper
import transport.EventPayload
import transport.TransportContext

/** Schedules events for their backends on [executor]; SchedulerTask files them in [store]. */
class TransportScheduler(private val executor: Executor, private val helper: TrackingHelper) {
    @JvmField val backendRegistry = HashMap<String, Any>()
    @JvmField val guard = Guard()
    @JvmField val store = ArrayList<Pair<TransportContext, EventPayload>>()

    /**
     * schedule wraps its arguments with helper into a DispatchTask and passes it to executor; when
     * that task runs is up to the executor.
     */
    fun schedule(context: TransportContext, event: EventPayload) =
        executor.execute(DispatchTask(this, context, helper, event))

    class Guard {
        // Guard locks on itself, so blocks given to one Guard never overlap, while separate Guard
        // instances don't exclude each other.
        fun runCriticalSection(block: Runnable) = synchronized(this) { block.run() }
    }

    companion object {
        @JvmField val LOGGER: Logger = Logger.getLogger(TransportScheduler::class.java.name)
    }
}
