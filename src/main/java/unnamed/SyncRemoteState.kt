package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EzSyncViewModel.syncRemoteState() {
    val result = FileTaskRepository.instance(context()).getEzSyncSettings()
    // The settings are fetched off the main thread and handed to the UI on Main.
    withContext(Dispatchers.Main) {
        syncRemoteState(result)
    }
}

suspend fun EzSyncViewModel.emptyRecycleBin() {
    val result = FileTaskRepository.instance(context()).emptyRecycleBin()
    // Priority is updated only on success; the UI callback below runs for every result.
    if (result is ActionSuccess) {
        this.priority = result.value
    }
    withContext(Dispatchers.Main) {
        emptyRecycleBinIfNeed(result)
    }
}

suspend fun EzSyncViewModel.syncRemoteFiles() {
    val result = FileTaskRepository.instance(context()).getEzSyncSettings()
    withContext(Dispatchers.Main) {
        syncRemoteFiles(result)
    }
}
