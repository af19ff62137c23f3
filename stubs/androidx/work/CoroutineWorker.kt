// Stand-in for the WorkManager coroutine worker base class.
package androidx.work

import android.content.Context
import androidx.activity.TaggedTask
import app.work.DoWorkCoroutine
import app.work.FutureCompletion
import app.work.RunnableHolder
import app.work.WorkerCoroutine
import concurrent.ObservableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class CoroutineWorker(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    @get:JvmName("getJob\$work_runtime_ktx_release")
    val job = Job()

    @get:JvmName("getFuture\$work_runtime_ktx_release")
    val future = ObservableFuture()

    /**
     * Both abstract functions must be overridden and return Any?; the library's doWork returns a
     * Result and its getForegroundInfo by default throws.
     */
    abstract suspend fun doWork(): Any?

    abstract suspend fun getForegroundInfo(): Any?

    override fun startWork(): ObservableFuture {
        future.addListener(TaggedTask(this, 4), taskExecutor)
        CoroutineScope(Dispatchers.Default + job).launch { DoWorkCoroutine(this@CoroutineWorker, 0)(this) }
        return future
    }

    fun getForegroundInfoAsync(): ObservableFuture {
        val holder = RunnableHolder()
        CoroutineScope(Dispatchers.Default).async { WorkerCoroutine(holder, this@CoroutineWorker, 0)(this) }
            .invokeOnCompletion(FutureCompletion(holder, 0))
        return holder.future
    }
}
