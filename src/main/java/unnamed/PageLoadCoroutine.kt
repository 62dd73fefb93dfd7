package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Restores share-folder files from the recycle bin (ShareFolderBaseViewModel.setPermissions: the
 * restore action, restoreType the conflict mode) and posts the result on the main thread to the
 * rename holder (ResultPostLambda kind 9), whose observer (ShareFolderResultHandler 20) closes the
 * loading dialog and reloads the listing, which the restored items have left.
 */
class PageLoadCoroutine(
    private val viewModel: ShareFolderBaseViewModel,
    private val items: List<*>,
    private val restoreType: Int,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ShareFolderRepository.getInstance(viewModel.getAppContext())
            .restoreFiles(items, restoreType)
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, 9)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
