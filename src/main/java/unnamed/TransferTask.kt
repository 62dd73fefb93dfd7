package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * ShareFolderViewModel2.startTransfer's job (kept in transferJob, so cancelTransfer stops it):
 * downloads the files into the app's cache, fetching them again when refresh is set. With
 * openDefault (startTransfer's all-defaults call, mask 14: the share sheet's files) the list goes
 * to the share holder, whose observers send it to the app chosen (ShareFolderConfigs.resolveInfo);
 * otherwise the list goes to the download holder (kind 7). The share holder had no poster: the
 * shared files went to the navigation holder, which opens the first in the text reader.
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
        if (openDefault) {
            withContext(Dispatchers.Main) { viewModel.share.value = result }
            return
        }
        val post = ResultPostLambda(viewModel, result, null, 7)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
