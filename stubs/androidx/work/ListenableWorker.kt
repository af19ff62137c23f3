// Stand-in for the WorkManager worker base class, its parameters, input data and worker factory.
package androidx.work

import android.content.Context
import concurrent.ObservableFuture
import java.util.UUID
import java.util.concurrent.Executor

class Data(@JvmField val values: Map<String, Any?>)

class WorkerParameters(
    val id: UUID,
    val inputData: Data,
    val backgroundExecutor: Executor,
    val taskExecutor: Executor,
    val workerFactory: WorkerFactory
)

class WorkerFactory {
    // Makes the named worker, or null when the class can't be made.
    fun createWorkerWithDefaultFallback(context: Context, className: String, params: WorkerParameters): ListenableWorker? = try {
        Class.forName(className).getConstructor(Context::class.java, WorkerParameters::class.java)
            .newInstance(context, params) as ListenableWorker
    } catch (e: Exception) {
        null
    }
}

abstract class ListenableWorker(val applicationContext: Context, params: WorkerParameters) {
    val id = params.id
    val inputData = params.inputData
    val backgroundExecutor = params.backgroundExecutor
    val taskExecutor = params.taskExecutor
    val workerFactory = params.workerFactory

    abstract fun startWork(): ObservableFuture
}
