/*
 * Three extension functions drain a manager's task queue. Each pass fetches the next pending task
 * inside a database transaction, clears its error code and marks it current. It then checks for a
 * connected network, logs in through a cached session, and passes the session to the manager's
 * work routine or reports an error result. On an empty queue, sessions are closed and both the
 * strategy and the scope are cancelled, which ends the loop. Observer calls run on the main
 * dispatcher and only when the manager's listener collection is non-empty.
 */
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
    // withContext suspends this loop until the main-thread notice has run, so observers hear of
    // the queue start before the first task.
    if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueStarted() }
    while (scope.isActive) {
        // The lookup runs inside runInTransaction, so nextPendingTask's database work happens as
        // one transaction; a null result means nothing is pending.
        val task = FileAccessDatabase.getInstance(context)
            .runInTransaction(Callable { nextPendingTask(context) })
        if (task == null) {
            // queue is empty: log out, finish the strategy and stop the scope
            currentTask = null
            uploader.closeAllSessions()
            strategy.cancel()
            if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueFinished() }
            scope.cancel(null)
            // Cancelling the scope makes scope.isActive false, so continue re-tests the loop
            // condition and leaves the loop. CoroutineScope.cancel throws if the scope has no Job.
            continue
        }
        // The error code is reset before the new attempt, so a code left from an earlier run does
        // not stay on the task.
        task.errorCode = null
        currentTask = task
        if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyTaskStarted(task) }
        // The literal "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A null
        // activeNetworkInfo fails the == true test and is treated as offline.
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        if (cm.activeNetworkInfo?.isConnected == true) {
            // Login yields ActionSuccess, whose data is handed to runUpload, or ErrorResult2,
            // whose code is passed on and whose null message becomes an empty string.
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
            // Offline tasks are not attempted; they are reported with the fixed code 9008 and its
            // text from AppUtils.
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

/**
 * This is the same drain loop as resumeUploadTasks, but the database comes from getDatabase, login
 * and session closing go through retryNotifier, and a logged-in task runs executeBackup.
 */
internal suspend fun BackupTaskManager.resumeBackupTasks(
    context: Context, scope: CoroutineScope, strategy: FileOperationTask
) {
    if (observers.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueStarted() }
    while (scope.isActive) {
        val task = FileAccessDatabase.getDatabase(context)
            .runInTransaction(Callable { nextPendingTask(context) })
        if (task == null) {
            // queue is empty: log out, finish the strategy and stop the scope
            currentTask = null
            retryNotifier.closeAllSessions()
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
            when (val result = retryNotifier.loginCached(context, task.hostId, task.account, strategy.createDefaultOptions(context))) {
                is ActionSuccess -> executeBackup(context, result.data, task, strategy)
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

/**
 * Same drain loop as resumeBackupTasks, but notifications depend on pendingListRef being non-empty
 * and results go to reportResult.
 */
internal suspend fun ShareTaskWorker.resumeShareTasks(
    context: Context, scope: CoroutineScope, strategy: FileOperationTask
) {
    // Whether notices are sent depends on pendingListRef here, not on an observer list.
    if (pendingListRef.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueStarted() }
    while (scope.isActive) {
        val task = FileAccessDatabase.getDatabase(context)
            .runInTransaction(Callable { nextPendingTask(context) })
        if (task == null) {
            // queue is empty: log out, finish the strategy and stop the scope
            currentTask = null
            taskStoreLazy.closeAllSessions()
            strategy.cancel()
            // pendingListRef is checked again here, so the finished notice is sent only if the list
            // is still non-empty at this point.
            if (pendingListRef.isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueFinished() }
            scope.cancel(null)
            continue
        }
        task.errorCode = null
        currentTask = task
        if (pendingListRef.isNotEmpty()) withContext(Dispatchers.Main) { notifyTaskStarted(task) }
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        if (cm.activeNetworkInfo?.isConnected == true) {
            // Sessions come from taskStoreLazy, and a logged-in task runs performShare.
            when (val result = taskStoreLazy.loginCached(context, task.hostId, task.account, strategy.createDefaultOptions(context))) {
                is ActionSuccess -> performShare(context, result.data, task, strategy)
                is ErrorResult2 -> reportResult(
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
            // The offline text comes from ErrorMessages, and the result goes to reportResult
            // instead of handleResult.
            reportResult(
                context, ResultStatus(
                    task,
                    9008,
                    ErrorMessages.getErrorMessage(context, 9008)
                ), task, strategy
            )
        }
    }
}
