package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Cancels a running NAS task (ShareFolderViewModel2.logAction: the action name, e.g.
 * "compress_file", and its task id, after the progress dialog's cancel) and posts the answer on
 * the main thread to the progress holder (ResultPostLambda kind 6), which ends the progress.
 */
class FileBackupStatusJob2(
    private val action: String,
    private val viewModel: ShareFolderViewModel2,
    private val taskId: Long,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ShareFolderRepository.getInstance(viewModel.getAppContext())
            .cancelAction(action, taskId)
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, 6)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
