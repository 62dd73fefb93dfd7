package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun accountLoadCoroutine(
    i: Int,
    mViewModel: EzSyncViewModel,
    list: MutableList<EzSyncFile>
) {
    // Mode 0 deletes the files; any other mode downloads them, honouring the view model's
    // overwrite flag.
    if (i == 0) {
        val listOfAction = FileTaskRepository.getInstance(mViewModel.getApplication()).deleteFiles(list, true)
        // The repository work runs in the caller's context and only the result is handed to the
        // main thread.
        withContext(Dispatchers.Main, AccountLoad(mViewModel, listOfAction, null, 3))
    } else {
        val listOfAction = FileTaskRepository.getInstance(mViewModel.getApplication())
            .downloadFiles(mViewModel.getApplication(), list, mViewModel.overwrite)
        withContext(Dispatchers.Main, AccountLoad(mViewModel, listOfAction, null, 13))
    }
}
