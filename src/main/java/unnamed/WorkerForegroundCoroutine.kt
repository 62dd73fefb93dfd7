/*
 * Runs one of two suspend actions chosen by caseIndex and gets its inputs by casting the four
 * untyped slots. Case 0 launches a request on a controller, awaits its result and returns Unit.
 * Any other case awaits the worker's foreground info and logs the update. It then builds a
 * notification-update task bound to the updater's serial executor and returns what the collector
 * helper yields.
 */
package unnamed

import android.content.Context
import androidx.work.impl.model.WorkSpec

// The four slots hold different types depending on caseIndex.
class WorkerForegroundCoroutine(
    private val caseIndex: Int,
    private val source: Any,
    private val request: Any,
    private val extra: Any,
    private val target: Any,
) {
    suspend fun run(): Any? {
        return when (caseIndex) {
            0 -> {
                val controller = source as CameraRequestController
                val key = request as WorkSpecHolder
                val callback = target as ContextHolder
                controller.launchRequest(key, extra as Map<*, *>, callback).awaitResult()
                Unit
            }
            else -> {
                val workerName = (request as WorkSpec).workerClassName
                val worker = source as WorkerParameters2
                val info = FutureAwaiter.await(worker.getForegroundInfoAsync(), worker) as ForegroundInfo?
                    ?: throw IllegalStateException("Worker was marked important ($workerName) but did not provide ForegroundInfo")
                WorkLogger.getInstance().debug(ForegroundTag.TAG, "Updating notification for $workerName")
                val updater = extra as ForegroundUpdater
                val context = target as Context
                val id = worker.params.id
                // Throws ClassCastException if the updater's serial executor is not a
                // SerialTaskExecutor.
                val executor = updater.taskExecutor.serialExecutor as SerialTaskExecutor
                val task = NotificationUpdateTask(updater, id, info, context)
                val future = CallbackFlowBuilder.build(MultiActionListener(11, executor, task))
                // The helper's result is the value run returns for this case.
                FlowCollectorHelper.collect(future)
            }
        }
    }
}
