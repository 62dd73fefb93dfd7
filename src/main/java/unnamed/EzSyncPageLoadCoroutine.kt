package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Loads the upload tasks for the view model's sync path and
 * reports the result on the main thread. (EzSync's block, named PageLoadCoroutine before; the
 * share-folder restore block keeps that name.)
 */
class EzSyncPageLoadCoroutine(
    private val viewModel: EzSyncViewModel
) {
    suspend operator fun invoke() {
        // Without a sync path nothing is loaded and neither callback on the view model runs.
        val path = viewModel.syncPath ?: return
        val files = PendingUploads.files

        // Falls back to an error result when there are no pending files or no result
        val result = (if (files != null) {
            FileTaskRepository.instance.get(viewModel.appContext())
                .getUploadTask(path, files)
        } else {
            null
        }) ?: ApiError(9314, "")

        when (result) {
            is ApiSuccess -> {
                val tasks = result.data as List<*>
                // The transfer manager is prepared before the tasks are queued, and both happen
                // before the main-thread callback.
                TransferIntentionManager.mutex.prepare()
                TransferIntentionManager.enqueueUploadTasks(viewModel.appContext(), tasks)
                // Only the callback switches to the main thread; loading and queueing stay on the
                // caller's dispatcher.
                withContext(Dispatchers.Main) {
                    viewModel.onUploadTasksLoaded(tasks)
                }
            }
            is ApiError -> withContext(Dispatchers.Main) {
                viewModel.onUploadTasksFailed(result)
            }
        }
    }

}
