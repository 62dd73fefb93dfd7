package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * Cancels a running NAS task (ShareFolderBaseViewModel.logAction: the action name, e.g.
 * "compress_file", and its task id, after the progress dialog's cancel): cancelFileTask sends the
 * action's cancel act and posts the answer on the main thread to the shared-folder holder.
 */
class CancelFileTaskJob(
    private val action: String,
    private val viewModel: ShareFolderBaseViewModel,
    private val taskId: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.cancelFileTask(action, taskId)
    }
}
