package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The EzSync view model's settings and recycle bin jobs, as a suspend block (the first commit's
 * callers construct it, some as EzSyncViewModelTask): kind 0 the recycle bin setting for the delete
 * question, 1 empty the recycle bin, 2 the set-up check of the tab's retry.
 */
class SyncRemoteState(
    private val viewModel: EzSyncViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> viewModel.syncRemoteState()
            1 -> viewModel.emptyRecycleBin()
            else -> viewModel.syncRemoteFiles()
        }
    }
}

suspend fun EzSyncViewModel.syncRemoteState() {
    val result = EzSyncFileRepository.getInstance(getAppContext()).getSettings()
    // The settings are fetched off the main thread and handed to the UI on Main (SettingsCollector
    // 1: the recycle bin flag, on loadingFlow).
    withContext(Dispatchers.Main, SettingsCollector(result as ActionResult<*>, this, null) as suspend CoroutineScope.() -> Any?)
}

suspend fun EzSyncViewModel.emptyRecycleBin() {
    val result = EzSyncFileRepository.getInstance(getAppContext()).emptyRecycleBin()
    // Priority is updated only on success; the UI callback below runs for every result.
    if (result is ActionSuccess<*>) {
        this.priority = (result.data as JSONObject).getInt("task_id")
    }
    withContext(Dispatchers.Main) {
        emptyRecycleBinIfNeed(result)
    }
}

suspend fun EzSyncViewModel.syncRemoteFiles() {
    val result = EzSyncFileRepository.getInstance(getAppContext()).getSettings()
    withContext(Dispatchers.Main) {
        syncRemoteFiles(result)
    }
}

// The main-thread ends (written from their callers): the emptying's answer reaches menuFlow (its
// handler starts the progress polls), the set-up check progressFlow (the tab's retry).
private fun EzSyncViewModel.emptyRecycleBinIfNeed(result: Any) {
    menuFlow.value = result
}

private fun EzSyncViewModel.syncRemoteFiles(result: Any) {
    progressFlow.value = result
}
