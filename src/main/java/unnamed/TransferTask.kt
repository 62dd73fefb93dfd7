package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * ShareFolderViewModel2.startTransfer's job (kept in transferJob, so cancelTransfer stops it):
 * downloads the files into the app's cache, fetching them again when refresh is set. With
 * openDefault the first local file goes to the navigation holder (ResultPostLambda kind 1, opened
 * with the default app, as the single-file job does); otherwise the whole list goes to the
 * download holder (kind 7).
 */
class TransferTask(
    private val viewModel: ShareFolderViewModel2,
    private val files: List<*>,
    private val openDefault: Boolean,
    private val refresh: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ShareFolderRepository.getInstance(viewModel.getAppContext())
            .downloadFilesToCache(viewModel.getAppContext(), files, refresh) as ActionResult<*>
        val post = if (openDefault) {
            ResultPostLambda(result, viewModel, null)
        } else {
            ResultPostLambda(viewModel, result, null, 7)
        }
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
