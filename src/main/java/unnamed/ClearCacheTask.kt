package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun releaseBackupTask(strategy: TaskStrategy) {
    // The current task is cleared before sessions close and the strategy is released.
    BackupTaskManager.currentTask = null
    BackupTaskManager.client.value.closeAllSessions()
    strategy.releaseStrategy()
    // The main-thread release runs only while observers are registered.
    if (BackupTaskManager.observers.isNotEmpty()){
        withContext(Dispatchers.Main) {
            BackupTaskManager.release(null)
        }
    }
}

suspend fun releaseShareTask(strategy: TaskStrategy) {
    ShareTaskManager.currentTask = null
    ShareTaskManager.httpClientLazy.value.closeAllSessions()
    strategy.releaseStrategy()
    // The check here is on the pending list, not on observers.
    if (ShareTaskManager.pendingList.isNotEmpty()){
        withContext(Dispatchers.Main) {
            ShareTaskManager.release(null)
        }
    }
}

suspend fun releaseUploadTask(strategy: TaskStrategy) {
    UploadTaskManager.currentTask = null
    UploadTaskManager.api.value.closeAllSessions()
    strategy.releaseStrategy()
    if (UploadTaskManager.observers.isNotEmpty()){
        withContext(Dispatchers.Main) {
            UploadTaskManager.release(null)
        }
    }
}
