package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * The load job of a share-folder picker's folder ([ShareFolderPickerFolderFragment]; mode 0 is its refresh,
 * mode 1 its pull-to-refresh reload): the share index at the root (no path, FilePagingSource kind
 * 1), else the folder's folders in the saved sort (VirtualSharePagingSource, the picker's
 * source); a picker picking files (selection mode 1, EzSync's import) lists the index or the
 * folder's folders and files (FilePagingSource kind 1).
 */
class FolderPickerLoader(
    private val fragment: ShareFolderPickerFolderFragment,
    completion: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val adapter = fragment.getShareModel()
        if (mode == 0) {
            // The old folder's entries go before the new ones arrive.
            adapter.submitData(PagingData.empty())
            fragment.scrollToPosition(0)
        }
        val viewModel = fragment.getViewModel()
        val application = fragment.requireActivity().application
        viewModel.mode = SettingsHolder.getInstance(application).getSortType()
        val path = viewModel.currentPath.ifEmpty { null }
        val sort = viewModel.mode
        val pages = Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
            @Suppress("UNCHECKED_CAST")
            // The root is the share index (FilePagingSource's index list: VirtualSharePagingSource's
            // holds only the virtual shares, so a box without them listed nothing to pick).
            if (adapter.selectionMode == 1 || path == null) FilePagingSource(application, path, sort, PAGE_SIZE, 1)
            else (VirtualSharePagingSource(application, path, sort, 0, 0) as PagingSource<Int, Any>)
        }.flow.cachedIn(viewModel.viewModelScope)
        if (mode == 1) {
            fragment.binding.swipeRefresh.isRefreshing = false
        }
        pages.collectLatest { adapter.submitData(it) }
    }

    private companion object {
        const val PAGE_SIZE = 30
    }
}
