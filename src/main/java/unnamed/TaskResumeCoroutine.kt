package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Drains the upload queue one task at a time until the scope is cancelled, running runUpload for
 * each task that logs in; a task that can't log in or finds no network goes to handleResult with
 * an error status.
 */
internal suspend fun UploadManager.resumeUploadTasks(
    context: Context, scope: CoroutineScope, strategy: FileOperationTask
) {
    if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueStarted() }
    while (scope.isActive) {
        val task = FileAccessDatabase.getInstance(context)
            .runInTransaction(Callable { nextPendingTask(context) })
        if (task == null) {
            // queue is empty: log out, finish the strategy and stop the scope
            currentTask = null
            uploader.closeAllSessions()
            strategy.cancel()
            if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueFinished() }
            scope.cancel(null)
            continue
        }
        task.errorCode = null
        currentTask = task
        if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyTaskStarted(task) }
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        if (cm.activeNetworkInfo?.isConnected == true) {
            when (val result = uploader.loginCached(context, task.hostId, task.account, strategy.createDefaultOptions(context))) {
                is ActionSuccess -> runUpload(context, result.data, task, strategy)
                is ErrorResult2 -> handleResult(
                    context,
                    ErrorResult(
                        task,
                        result.errorCode,
                        result.errorMessage ?: ""
                    ),
                    task,
                    strategy
                )
            }
        } else {
            handleResult(
                context, ResultStatus(
                    task,
                    9008,
                    AppUtils.getErrorMessage(context, 9008)
                ), task, strategy
            )
        }
    }
}
