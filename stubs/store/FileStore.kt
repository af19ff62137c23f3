// Stand-in for a file-backed data store and its producer block.
package store

import app.work.FutureCompletion
import flow.ChannelFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import java.io.File
import java.util.concurrent.atomic.AtomicReference

// One store per file while its job runs.
class FileStore(private val path: File, job: Job) {
    val state = State()

    init {
        synchronized(LOCK) { check(ACTIVE_FILES.add(path.absolutePath)) }
        job.invokeOnCompletion(FutureCompletion(this, 1))
    }

    fun file() = path

    class State : AtomicReference<Any?>() {
        // A null expectation sets the state in any case; any other is compared.
        fun updateState(expect: Any?, update: Any?) = if (expect == null) { set(update); true } else compareAndSet(expect, update)
    }

    companion object {
        val LOCK = Any()
        val ACTIVE_FILES = HashSet<String>()
    }
}

class FinalState(val cause: Throwable)

// Runs a ChannelFlow's producer into the channel it is given (kind 4, the only one used).
class ProducerBlock(private val source: Any?, arg: Any?, kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? = (source as ChannelFlow).producer(receiver as SendChannel<Any?>)
}
