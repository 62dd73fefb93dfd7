package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Loads the upload tasks for the view model's sync path and
 * reports the result on the main thread. (EzSync's block, named PageLoadCoroutine before; the
 * share-folder restore block keeps that name.) The files are the upload picker's choice
 * (PickerResult); the sync path is the EzSync folder shown (viewMode, its uid).
 */
class EzSyncPageLoadCoroutine(
    private val viewModel: EzSyncViewModel,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a sync path nothing is loaded and neither callback on the view model runs.
        val path = viewModel.viewMode ?: return
        val files = PickerResult.files

        // Falls back to an error result when there are no pending files or no result
        val result = (if (files != null) {
            EzSyncFileRepository.getInstance(viewModel.getAppContext())
                .getUploadTask(path, files)
        } else {
            null
        }) ?: ErrorResult2(9314, "")

        when (result) {
            is ActionSuccess<*> -> {
                val tasks = result.data as List<*>
                // The tasks are queued before the main-thread callback. (The first commit's
                // TransferIntentionManager.mutex.prepare() names nothing in this tree; enqueueing
                // is static and needs no prepared manager.)
                TransferIntentionManager.enqueueUploadTasks(viewModel.getAppContext(), tasks)
                // Only the count (ItemCountEmitter 1: sortFlow, whose handler tells "uploaded" or
                // the tasks added) switches to the main thread; loading and queueing stay on the
                // caller's dispatcher.
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.Main, ItemCountEmitter(1, viewModel, tasks, null) as suspend CoroutineScope.() -> Any?)
            }
            else -> withContext(Dispatchers.Main) {
                viewModel.onUploadTasksFailed(result)
            }
        }
    }

}
