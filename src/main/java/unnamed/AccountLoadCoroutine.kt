package unnamed

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The EzSync share and delete jobs (as a suspend block): mode 1 (EzSyncViewModel.shareFiles)
 * fetches the files into the app's cache, whose files the share handler (filterFlow) hands to the
 * app chosen; mode 0 (the delete question, DialogChoiceListener 4; deleteFiles) deletes them.
 */
class AccountLoadCoroutine(
    private val i: Int,
    private val mViewModel: EzSyncViewModel,
    private val list: List<*>,
    continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val list = list as MutableList<EzSyncFile>
    // Mode 0 deletes the files; any other mode downloads them, honouring the view model's
    // recycle-bin flag (isBusy).
    if (i == 0) {
        val listOfAction = EzSyncFileRepository.getInstance(mViewModel.getAppContext()).deleteFiles(list, true) as ActionResult<*>
        // The repository work runs in the caller's context and only the result is handed to the
        // main thread.
        withContext(Dispatchers.Main, SettingsCollector(mViewModel, listOfAction, null, 3) as suspend CoroutineScope.() -> Any?)
    } else {
        val listOfAction = EzSyncFileRepository.getInstance(mViewModel.getAppContext())
            .downloadFiles(mViewModel.getAppContext(), list, mViewModel.isBusy) as ActionResult<*>
        withContext(Dispatchers.Main, SettingsCollector(mViewModel, listOfAction, null, 13) as suspend CoroutineScope.() -> Any?)
    }
    }
}
