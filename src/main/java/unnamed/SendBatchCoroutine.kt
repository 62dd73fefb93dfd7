package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Batch operations on a list of items through the session;
 * each result is reported on the main thread.
 */
class SendBatchCoroutine(
    private val viewModel: ShareFolderViewModel2,
    private val items: List<*>,
    private val path: String,
    private val flag: Boolean
) {
    suspend fun fetch() {
        val result = LoginSession.instance.get(viewModel.appContext())
            .fetchFiles(path, items, flag)

        withContext(Dispatchers.Main) {
            viewModel.onFetchResult(result)
        }
    }

    suspend fun download() {
        val result = LoginSession.instance.get(viewModel.appContext())
            .downloadFiles(path, items, flag)

        withContext(Dispatchers.Main) {
            viewModel.onDownloadResult(result)
        }
    }

    suspend fun move() {
        val result = LoginSession.instance.get(viewModel.appContext())
            .moveFiles(path, items, flag)

        withContext(Dispatchers.Main) {
            viewModel.onMoveResult(result)
        }
    }

    suspend fun upload() {
        val result = LoginSession.instance.get(viewModel.appContext())
            .uploadFiles(path, items, flag)

        // Successful uploads are queued as transfer tasks
        if (result is ApiSuccess) {
            // Only successful uploads are queued; the result is reported to the view model either
            // way.
            TransferIntentionManager.mutex.prepare()
            TransferIntentionManager.enqueueUploadTasks(viewModel.appContext(), result.data as List<*>)
        }

        // Each batch call reports its result on the main thread after the session call returns.
        withContext(Dispatchers.Main) {
            viewModel.onUploadResult(result)
        }
    }

}
