package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Loads the share folder file listing of [ShareFolderListFragment] (its load job; mode 0 is
 * [ShareFolderListFragment.refresh], mode 1 [ShareFolderListFragment.refreshAll]).
 *
 *   - [load]          — clears the list, then fetches up to 500 entries
 *   - [filterAndLoad] — fetches as many entries as the list currently holds
 *                       recycle bins, folders and files
 */
class ShareFolderLoader(
    private val parent: ShareFolderListFragment,
    completion: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> load()
            1 -> filterAndLoad()
            else -> throw IllegalArgumentException("ShareFolderLoader mode $mode")
        }
    }

    /**
     * Clears the list by submitting an empty page, then fetches a fresh file list.
     */
    suspend fun load() {
        // Submitting an empty page first clears stale entries before the new fetch arrives.
        parent.listModel.submitData(PagingData.empty())
        // Scrolls back to the top so the fresh list starts at its first entry.
        parent.scrollToPosition(0)
        fetchFileList(limit = 500, observerMode = 0)
    }

    /**
     * Counts the recycle bins, folders and files in the list, then re-fetches
     * with that count as limit.
     */
    suspend fun filterAndLoad() {
        // The cast assumes the snapshot list is an ArrayList of ShareFolderFile; any other type
        // throws.
        val allFiles = parent.listModel.snapshot().items.filterIsInstance<ShareFolderFile>()
        val filesToShow = ArrayList<ShareFolderFile>()
        for (file in allFiles) {
            when {
                file.isRecycleBin() -> filesToShow.add(file)
                file.isDirectory()  -> filesToShow.add(file)
                // Entries that are neither recycle bin, directory nor file are left out of the
                // count.
                !file.isFile()      -> { /* neither folder nor file — skip */ }
                else                -> filesToShow.add(file)
            }
        }
        // Uses the kept count as the limit, so the re-fetch returns about as many entries as now
        // shown; an empty list gives limit zero.
        fetchFileList(limit = filesToShow.size, observerMode = 1)
    }

    // ── Private ────────────────────────────────────────────────────────────────

    private suspend fun fetchFileList(
        limit: Int,
        observerMode: Int
    ) {
        val viewModel = parent.viewModel
        // Stores the current sort mode on the view model before building the pager.
        viewModel.mode = SettingsHolder.getInstance(parent.requireActivity().application).getSortType()

        // An empty share name lists the current path (FilePagingSource kind 0: folders and files);
        // otherwise the named search list (kind 2). The first commit named these kinds 3 and 2 of
        // ShareFolderSource; in FilePagingSource kind 3 is the EzSync list.
        val pages = if (viewModel.shareName.isEmpty()) {
            val application = parent.requireActivity().application
            val path = viewModel.currentPath
            val sortMode = viewModel.mode
            Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
                FilePagingSource(application, path, sortMode, limit, 0)
            }.flow.cachedIn(viewModel.viewModelScope)
        } else {
            val application = parent.requireActivity().application
            val list = viewModel.shareName
            val sortMode = viewModel.mode
            Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
                FilePagingSource(application, list, sortMode, limit, 2)
            }.flow.cachedIn(viewModel.viewModelScope)
        }

        // Suspends while collecting pages; a refresh (observerMode 1) turns its spinner off as the
        // new pages are asked for.
        if (observerMode == 1) {
            (parent.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
        }
        pages.collectLatest { page ->
            @Suppress("UNCHECKED_CAST")
            parent.listModel.submitData(page as PagingData<Any>)
        }
    }

    private companion object {
        /** One file_list chunk (FilePagingSource.maxPageSize); the first load reads ceil(limit / 500). */
        const val PAGE_SIZE = 500
    }
}
