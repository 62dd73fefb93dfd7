package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * ShareFolderBaseViewModel.createFolder's job (kind 0, the only one): creates folderName under
 * parentPath and posts the answer on the main thread to the folder holder (ResultPostLambda
 * kind 5), whose observer (ShareFolderResultHandler case 1) shows a name clash in the dialog.
 */
class CreateFolderTask(
    private val viewModel: ShareFolderBaseViewModel,
    private val parentPath: String,
    private val folderName: String,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ShareFolderRepository.getInstance(viewModel.getAppContext())
            .createFolderByPath(parentPath, folderName)
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, 5)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
