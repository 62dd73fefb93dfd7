/*
 * Tears down three task queues (backup, share and upload) once each queue is empty. Each function
 * clears its manager's current task, closes that manager's sessions and cancels the given
 * strategy. Only after that, and only when the checked list is non-empty, does it switch to the
 * Main dispatcher to announce the queue's end.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/* A queue's end (its queue is empty): the release steps of resumeBackupTasks, resumeShareTasks and resumeUploadTasks. */

suspend fun releaseBackupTask(strategy: FileOperationTask) {
    // Clearing the current task before notifying means listeners on Main already see no active
    // task.
    BackupTaskManager.currentTask = null
    BackupTaskManager.retryNotifier.closeAllSessions()
    strategy.cancel()
    if (BackupTaskManager.observers.isNotEmpty()){
        withContext(Dispatchers.Main) {
            BackupTaskManager.notifyQueueFinished()
        }
    }
}

suspend fun releaseShareTask(strategy: FileOperationTask) {
    ShareTaskWorker.currentTask = null
    ShareTaskWorker.taskStoreLazy.closeAllSessions()
    strategy.cancel()
    if (ShareTaskWorker.pendingList.isNotEmpty()){
        withContext(Dispatchers.Main) {
            ShareTaskWorker.notifyQueueFinished()
        }
    }
}

suspend fun releaseUploadTask(strategy: FileOperationTask) {
    UploadManager.currentTask = null
    UploadManager.uploader.closeAllSessions()
    strategy.cancel()
    if (UploadManager.observers.isNotEmpty()){
        withContext(Dispatchers.Main) {
            UploadManager.notifyQueueFinished()
        }
    }
}
