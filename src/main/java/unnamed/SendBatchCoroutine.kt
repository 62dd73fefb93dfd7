package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Copy or move of a list of share-folder files to path through the repository; flag is the
 * overwrite choice (conflict mode 1). kind 0 copyTo and 1 moveFilesTo (the copy actions) post to
 * the copy holder (ResultPostLambda kind 10); kind 2 startAction and 3 moveTo (the move actions)
 * to the move holder (kind 13). The reply carries the task id the screens poll for progress.
 */
class SendBatchCoroutine(
    private val viewModel: ShareFolderBaseViewModel,
    private val items: List<*>,
    private val path: String,
    private val flag: Boolean,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = ShareFolderRepository.getInstance(viewModel.getAppContext())
        val copy = kind == 0 || kind == 1
        val result = if (copy) {
            repository.copyFiles(path, items, flag)
        } else {
            repository.moveFiles(path, items, flag)
        }
        // Each batch call reports its result on the main thread after the repository call returns.
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, if (copy) 10 else 13)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
