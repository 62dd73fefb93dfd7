package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Cancels an in-flight background file-manager task and publishes the result. */
suspend fun ShareFolderBaseViewModel.cancelFileTask(action: String, taskId: Long) {
    // Only these actions have a cancel counterpart; any other action returns before contacting the
    // session, so nothing is cancelled or published.
    val cancelAction = when (action) {
        "move" -> "move_cancel"
        "delete" -> "delete_cancel"
        "copy", "export" -> "copy_cancel"
        "extract_file", "compress_file" -> "stop_extract_compress"
        else -> return
    }
    val result =
        ShareFolderRepository.getInstance(getAppContext()).cancelAction(cancelAction, taskId)
    // The cancel call runs on the caller's dispatcher; only publishing the result switches to the
    // main thread.
    withContext(Dispatchers.Main) { notifyCancelResult(this@cancelFileTask, result) }
}

/**
 * The cancel's answer goes to the shared-folder holder, whose observers (ShareFolderResultHandler
 * 10, ShareFolderActionHandler 3) close the loading dialog the cancel opened, or show the error.
 */
private fun notifyCancelResult(viewModel: ShareFolderBaseViewModel, result: Any?) {
    viewModel.sharedFolder.setValue(result)
}
