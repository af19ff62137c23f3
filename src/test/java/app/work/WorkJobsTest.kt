/*
 * Exercises worker execution: plain and coroutine workers, foreground info, and a
 * constraint-tracking worker that loads its delegate by class name. It also covers coroutine
 * helpers for flow collection, file-store completion, channel sends, collect-while, channel-flow
 * buffering and tagged tasks. The parameters use an executor that runs work on the calling thread.
 * result() waits up to two seconds and unwraps an ExecutionException into its cause, so failures
 * can be compared by identity. The worker classes at the top are the delegates named in those
 * tests.
 */
package app.work

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import androidx.activity.TaggedTask
import androidx.work.*
import androidx.work.impl.workers.ConstraintTrackingWorker
import channels.ChannelResult
import channels.ClosedResult
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import flow.ChannelFlow
import flowinternal.AbortFlowException
import kotlinx.coroutines.*
import kotlinx.coroutines.channels.*
import kotlinx.coroutines.flow.*
import model.WorkSpec
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import store.FileStore
import store.FinalState
import work.FailureResult
import work.RetryResult
import workmanager.WorkManagerInstance
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.*
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Returns a marker value so that a successful delegation shows up in the tracking worker's result.
 */
class OkWorker(c: Context, p: WorkerParameters) : Worker(c, p) {
    override fun doWork(): Any = "delegated"
}

/**
 * Fails as soon as it starts, without touching the power state.
 */
class ThrowingWorker(c: Context, p: WorkerParameters) : ListenableWorker(c, p) {
    override fun startWork() = throw IllegalStateException()
}

/**
 * Broadcasts a power disconnect and idles the main looper, so constraint trackers see the change
 * before the worker fails.
 */
class UnpluggedWorker(c: Context, p: WorkerParameters) : ListenableWorker(c, p) {
    override fun startWork(): Nothing {
        applicationContext.sendBroadcast(Intent(Intent.ACTION_POWER_DISCONNECTED))
        shadowOf(Looper.getMainLooper()).idle()
        throw IllegalStateException()
    }
}

/**
 * Runs the same body for doWork and getForegroundInfo, so one lambda can drive either path.
 */
class BodyWorker(c: Context, p: WorkerParameters, val body: suspend () -> Any?) : CoroutineWorker(c, p) {
    override suspend fun doWork() = body()
    override suspend fun getForegroundInfo() = body()
}

@RunWith(RobolectricTestRunner::class)
class WorkJobsTest {
    private val ctx: Context = RuntimeEnvironment.getApplication()
    private val direct = Executor { it.run() }
    /**
     * The key under which the delegate's class name is passed, built from the tracking worker's
     * class name.
     */
    private val key = ConstraintTrackingWorker::class.java.name + ".ARGUMENT_CLASS_NAME"

    /**
     * Each call makes a new random id, so every worker gets its own WorkSpec entry.
     */
    private fun params(data: Map<String, Any?> = emptyMap()) =
        WorkerParameters(UUID.randomUUID(), Data(data), direct, direct, WorkerFactory())

    private fun Future<*>.result(): Any? = try {
        get(2, TimeUnit.SECONDS)
    } catch (e: ExecutionException) {
        e.cause
    }

    /**
     * A value from doWork completes the future. A thrown Throwable, even an AssertionError, fails
     * it with that exact object.
     */
    @Test
    fun workerStartWork() {
        val ok = object : Worker(ctx, params()) { override fun doWork() = "ok" }
        assertEquals("ok", ok.startWork().result())
        val err = AssertionError()
        val bad = object : Worker(ctx, params()) { override fun doWork() = throw err }
        assertSame(err, bad.startWork().result())
    }

    @Test
    fun coroutineWorkerStartWork() {
        assertEquals("done", BodyWorker(ctx, params()) { "done" }.startWork().result())
        val err = IllegalStateException()
        assertSame(err, BodyWorker(ctx, params()) { throw err }.startWork().result())
        // awaitCancellation never returns, so only cancelling the future can end this worker. Its
        // job must then be cancelled too.
        val w = BodyWorker(ctx, params()) { awaitCancellation() }
        w.startWork().cancel(true)
        assertTrue(w.job.job.isCancelled)
    }

    @Test
    fun foregroundInfo() {
        assertEquals("info", BodyWorker(ctx, params()) { "info" }.getForegroundInfoAsync().result())
        val cause = IllegalStateException()
        // The future fails with the wrapped cause, not with the RuntimeException around it.
        assertSame(cause, BodyWorker(ctx, params()) { throw RuntimeException(cause) }.getForegroundInfoAsync().result())
        // A CancellationException leaves the future cancelled, so get throws it directly instead
        // of an ExecutionException, and result() passes it on.
        val f = BodyWorker(ctx, params()) { throw CancellationException() }.getForegroundInfoAsync()
        assertThrows(CancellationException::class.java) { f.result() }
        assertTrue(f.isCancelled)
    }

    /**
     * plugged sets the battery's charging state. charging, when given, stores a WorkSpec for this
     * id that does or does not require charging. name, when given, is the delegate class. Returns
     * the tracking worker's result or failure cause.
     */
    private fun tracked(name: String?, charging: Boolean? = null, plugged: Boolean = false): Any? {
        shadowOf(ctx.getSystemService(BatteryManager::class.java)).setIsCharging(plugged)
        val p = params(if (name == null) emptyMap() else mapOf(key to name))
        if (charging != null) {
            WorkManagerInstance.getInstance(ctx).database.workSpecDao().insertWorkSpec(WorkSpec(p.id.toString(), charging))
        }
        return ConstraintTrackingWorker(ctx, p).startWork().result()
    }

    @Test
    fun constraintTrackingWorker() {
        // No name, an empty name or an unknown class all fail at once. A known class with no
        // stored WorkSpec fails as well.
        assertTrue(tracked(null) is FailureResult)
        assertTrue(tracked("") is FailureResult)
        assertTrue(tracked("no.such.Worker") is FailureResult)
        assertTrue(tracked(OkWorker::class.java.name) is FailureResult)
        // the battery is not charging
        assertTrue(tracked(OkWorker::class.java.name, true) is RetryResult)
        // With no charging requirement, the delegate runs and its value is returned as the result.
        assertEquals("delegated", tracked(OkWorker::class.java.name, false))
        // a delegate that throws after the power was disconnected is retried only if it needs charging
        assertTrue(tracked(ThrowingWorker::class.java.name, true, true) is FailureResult)
        assertTrue(tracked(UnpluggedWorker::class.java.name, true, true) is RetryResult)
        assertTrue(tracked(UnpluggedWorker::class.java.name, false) is FailureResult)
    }

    /**
     * Kind 1 collects the whole flow. n only increases after each emit returns, so 3 shows that
     * collection resumed after the last element.
     */
    @Test
    fun flowCollectedToEnd() = runBlocking {
        var n = 0
        DoWorkCoroutine(flow { repeat(3) { emit(it); n++ } }, 1)(null)
        assertEquals(3, n)
    }

    /**
     * When the store's job fails, its state is replaced by a FinalState holding that cause, even
     * over "data". A job that completes normally leaves the state null. Once their jobs have
     * ended, neither store remains in ACTIVE_FILES.
     */
    @Test
    fun fileStoreCompletion() {
        val failed = Job()
        val a = FileStore(File("a"), failed)
        a.state.set("data")
        val b = FileStore(File("b"), Job().apply { complete() })
        val err = IllegalStateException()
        failed.completeExceptionally(err)
        assertSame(err, (a.state.get() as FinalState).cause)
        assertNull(b.state.get())
        assertTrue(FileStore.ACTIVE_FILES.isEmpty())
    }

    /**
     * Kind 1 sends change into the channel and returns a ChannelResult holding Unit. After the
     * channel is closed, it returns a ClosedResult carrying ClosedSendChannelException instead of
     * throwing.
     */
    @Test
    fun sendToChannel() = runBlocking {
        val ch = Channel<Any?>(1)
        val change = VolumeSettingsChange()
        assertEquals(Unit, (WorkerCoroutine(ch, change, 1)(null) as ChannelResult).holder)
        assertSame(change, ch.receive())
        ch.close()
        val r = (WorkerCoroutine(ch, change, 1)(null) as ChannelResult).holder as ClosedResult
        assertTrue(r.cause is ClosedSendChannelException)
    }

    /**
     * The predicate emits each value and returns false at 2, which ends collection, so 3 never
     * arrives. An AbortFlowException from another owner is not absorbed and reaches the caller.
     */
    @Test
    fun collectWhile() = runBlocking {
        val src = flowOf(1, 2, 3)
        val out = flow<Any?> {
            WorkerCoroutine(src) { c, v -> (c as FlowCollector<Any?>).emit(v); v != 2 }(this)
        }.toList()
        assertEquals(listOf(1, 2), out)
        try {
            WorkerCoroutine(src) { _, _ -> throw AbortFlowException("other") }(null)
            fail()
        } catch (e: AbortFlowException) {
            assertEquals("other", e.owner)
        }
    }

    /**
     * Builds a ChannelFlow that sends 1, 2 and 3 with DROP_OLDEST overflow and the given variant
     * and capacity, then collects it to a list.
     */
    private fun produced(variant: Int, capacity: Int) = runBlocking {
        ChannelFlow(EmptyCoroutineContext, capacity, BufferOverflow.DROP_OLDEST, variant) { ch ->
            for (i in 1..3) ch.send(i)
        }.toList()
    }

    @Test
    fun channelFlow() {
        // Variant 1 with capacity 1 still delivers all three elements.
        assertEquals(listOf(1, 2, 3), produced(1, 1))
        // -3 is made -2, and the source's overflow drops the oldest buffered element
        assertEquals(listOf(1, 3), produced(0, -3))
        // Variant 1 rejects capacity -3 with IllegalArgumentException.
        assertThrows(IllegalArgumentException::class.java) { produced(1, -3) }
    }

    /**
     * Tag 12 runs the Runnable. An IllegalStateException thrown inside is swallowed, but an
     * AssertionError escapes.
     */
    @Test
    fun backgroundRunnable() {
        var ran = false
        TaggedTask(Runnable { ran = true }, 12).run()
        assertTrue(ran)
        TaggedTask(Runnable { throw IllegalStateException() }, 12).run()
        assertThrows(AssertionError::class.java) { TaggedTask(Runnable { throw AssertionError() }, 12).run() }
    }
}
