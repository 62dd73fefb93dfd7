package unnamed

// The backup, share and extract loops that were merged into TaskResumeCoroutine.kt (moved here
// verbatim, not built yet): they wait on BackupTaskManager, ShareTaskWorker and ShareFolderConfigs.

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
 * Drains the pending queue one task at a time until the scope is cancelled; each task either runs
 * its backup or is passed to handleResult with an error status.
 */
private suspend fun BackupTaskManager.resumeBackupTasks(
    context: Context, scope: CoroutineScope, strategy: BackupStrategy
) {
    // Observer callbacks always run on the main thread and are skipped when nobody is registered.
    if (observers().isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueStarted() }
    while (scope.isActive) {
        // The next task is read inside a database transaction, so choosing it and any state change
        // nextPendingTask makes are committed together.
        val task = FileAccessDatabase.getDatabase(context)
            .runInTransaction(Callable { nextPendingTask(context) })
        if (task == null) {
            // queue is empty: log out, finish the strategy and stop the scope
            currentTask = null
            api.logout()
            strategy.cancel()
            if (observers().isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueFinished() }
            // Cancelling the scope makes the while check fail, so the continue exits the loop
            // instead of fetching another task.
            scope.cancel(null)
            continue
        }
        // Clears any error left from an earlier attempt before the task runs again.
        task.errorMessage = null
        currentTask = task
        if (observers().isNotEmpty()) withContext(Dispatchers.Main) { notifyTaskStarted(task) }
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        // Offline tasks are not attempted; they get status 9008 through the same result path as
        // login failures, and the loop moves on to the next task.
        if (cm.activeNetworkInfo?.isConnected == true) {
            // Each task logs in with its own host and account, so tasks for different servers can
            // be mixed in one queue.
            when (val result = api.login(context, task.host, task.account, strategy.loginOption(context))) {
                is ApiSuccess -> executeBackup(context, result.data, task, strategy)
                is ErrorResult -> handleResult(
                    context,
                    ApiErrorStatus(
                        task,
                        result.error,
                        result.exception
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
                    ErrorMessages.message(9008)
                ), task, strategy
            )
        }
    }
}

/**
 * Same drain loop as resumeBackupTasks, but notifications depend on pendingList() being non-empty
 * and results go to reportResult.
 */
private suspend fun ShareTaskWorker.resumeShareTasks(
    context: Context, scope: CoroutineScope, strategy: FileOperationTask
) {
    if (pendingList().isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueStarted() }
    while (scope.isActive) {
        val task = FileAccessDatabase.getDatabase(context)
            .runInTransaction(Callable { nextPendingTask(context) })
        if (task == null) {
            // queue is empty: log out, finish the strategy and stop the scope
            currentTask = null
            api.logout()
            strategy.cancel()
            // pendingList() is checked again here, so the finished notice is sent only if the list
            // is still non-empty at this point.
            if (pendingList().isNotEmpty()) withContext(Dispatchers.Main) { notifyQueueFinished() }
            scope.cancel(null)
            continue
        }
        task.errorMessage = null
        currentTask = task
        if (pendingList().isNotEmpty()) withContext(Dispatchers.Main) { notifyTaskStarted(task) }
        val cm = context.getSystemService("connectivity") as ConnectivityManager
        if (cm.activeNetworkInfo?.isConnected == true) {
            when (val result = api.login(context, task.host, task.account, strategy.loginOption(context))) {
                is ApiSuccess -> performShare(context, result.data, task, strategy)
                is ErrorResult -> reportResult(
                    context,
                    ApiErrorStatus(
                        task,
                        result.error,
                        result.exception
                    ),
                    task,
                    strategy
                )
            }
        } else {
            reportResult(
                context, ResultStatus(
                    task,
                    9008,
                    ErrorMessages.message(9008)
                ), task, strategy
            )
        }
    }
}

/**
 * Extracts the configured archive into a folder named after the archive without its extension,
 * beside the archive.
 */
private suspend fun ShareFolderViewModel.extractSharedArchive() {
    val config = ShareFolderConfigs.extractConfig
    if (config == null) {
        withContext(Dispatchers.Main) { onExtractConfigMissing() }
        return
    }
    val parentPath = config.file.parentPath
    val folderName = config.file.fileNameExcludingExtension
    when (val created = ShareFolderRepository.getInstance(sharedFolder()).createFolder(parentPath, folderName)) {
        is ApiSuccess -> withContext(Dispatchers.Main) { onFolderCreated(created) }
        is ErrorResult -> if (created.error != 50082) {
            // any other error code stops the extraction
            withContext(Dispatchers.Main) { onFolderCreateFailed(created) }
            return
        }
    }
    // Destination is set only after folder creation succeeds or returns 50082; for example, parent
    // "/a" and file "b.zip" give "/a/b".
    config.destination = "$parentPath/$folderName"
    val repository = ShareFolderRepository.getInstance(sharedFolder())
    val result = repository.extractFile(
        config.file, config.destination, config.overwrite, config.password
    )
    withContext(Dispatchers.Main) { onExtractFinished(result) }
}
