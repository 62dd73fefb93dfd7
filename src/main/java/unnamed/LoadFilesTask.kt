package unnamed

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * EzSyncFileListFragment's load job: the view model's pages of the folder, in the saved sort
 * order, go into the list adapter until the job is cancelled (the next load or the view's end).
 * mode 0 loads, mode 1 refreshes (pull to refresh): its spinner goes off as the new pages are asked for.
 */
class LoadFilesTask(
    private val fragment: EzSyncFileListFragment,
    completion: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.requireContext()
        val sortType = SettingsHolder.getInstance(context).getSortType()
        if (mode == 1) {
            (fragment.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        }
        fragment.viewModel.loadFiles(sortType).collectLatest { pages ->
            @Suppress("UNCHECKED_CAST")
            fragment.getListModel().submitData(pages as androidx.paging.PagingData<Any>)
        }
    }
}
