package unnamed

// The share and extract loops that were merged into TaskResumeCoroutine.kt (moved here verbatim,
// not built yet): they wait on ShareTaskWorker and ShareFolderConfigs. (The backup loop is back in
// TaskResumeCoroutine.kt.)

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
