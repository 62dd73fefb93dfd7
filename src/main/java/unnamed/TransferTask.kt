package unnamed

import android.app.Application
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * ShareFolderBaseViewModel.startTransfer's job (kept in transferJob, so cancelTransfer stops it):
 * downloads the files into the app's cache. With openDefault (startTransfer's all-defaults call,
 * mask 14: the share sheet's files) the list goes to the share holder, whose observers send it to
 * the app chosen (ShareFolderConfigs.resolveInfo). Otherwise the file is to be opened with an app
 * the user picks (FileUtils.openFile): a tapped file (tapped: the tab's openFile(file, true), mask
 * 8) goes to the `quota` holder (ShareFolderResultHandler 8: an APK to its install sheet), "open
 * with" (the tab's menu, mask 8, and the viewer's, mask 12) to the `permission` holder
 * (ShareFolderResultHandler 9, ShareFolderActionHandler 12). These holders had no poster.
 */
class TransferTask(
    private val viewModel: ShareFolderBaseViewModel,
    private val files: List<*>,
    private val openDefault: Boolean,
    private val tapped: Boolean,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = ShareFolderRepository.getInstance(viewModel.getAppContext())
            .downloadFilesToCache(viewModel.getAppContext(), files, false) as ActionResult<*>
        if (openDefault) {
            withContext(Dispatchers.Main) { viewModel.share.value = result }
            return
        }
        withContext(Dispatchers.Main) { (if (tapped) viewModel.quota else viewModel.permission).value = result }
    }
}
