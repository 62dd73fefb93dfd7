package unnamed

import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile

/**
 * Loads the share folder file listing of [ShareFolderListFragment].
 *
 *   - [load]          — clears the list, then fetches up to 500 entries
 *   - [filterAndLoad] — fetches as many entries as the list currently holds
 *                       recycle bins, folders and files
 */
class ShareFolderLoader(
    private val parent: ShareFolderListFragment
) {

    /**
     * Clears the list by submitting an empty page, then fetches a fresh file list.
     */
    suspend fun load() {
        // Submitting an empty page first clears stale entries before the new fetch arrives.
        parent.listModel.submit(
            PageData(
                ValueFlow(5, EmptyPageEvent()),
                PageData.NO_UI_RECEIVER,
                PageData.NO_HINT_RECEIVER,
                SharedLambdas.emptyLoadStates
            )
        )
        // Scrolls back to the top so the fresh list starts at its first entry.
        parent.listModel.setPosition(0)
        fetchFileList(limit = 500, observerMode = 0)
    }

    /**
     * Counts the recycle bins, folders and files in the list, then re-fetches
     * with that count as limit.
     */
    suspend fun filterAndLoad() {
        // The cast assumes the snapshot list is an ArrayList of ShareFolderFile; any other type
        // throws.
        val allFiles = parent.listModel.snapshot().items as ArrayList<ShareFolderFile>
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
        val viewModel = parent.mViewModel
        // Stores the current sort mode on the view model before building the pager.
        viewModel.mode = AppRoot.preferences.getSettings(viewModel.application()).sortMode()

        // An empty share name lists the current path with source type 3; otherwise the named share
        // with type 2.
        val pages = if (viewModel.shareName.isEmpty()) {
            val application = viewModel.application()
            val path = viewModel.currentPath
            val sortMode = AppRoot.preferences.getSettings(application).sortMode()
            val option = PagerOption(17)
            val source = ShareFolderSource(application, path, sortMode, limit, 3)
            val factory = SourceFactory(3, source, null)
            FlowCaching.cache(ListPager(factory, option).flow, ViewModelScopes.of(viewModel))
        } else {
            val application = viewModel.application()
            val list = viewModel.shareName
            val sortMode = AppRoot.preferences.getSettings(application).sortMode()
            val option = PagerOption(17)
            val source = ShareFolderSource(application, list, sortMode, limit, 2)
            val factory = SourceFactory(3, source, null)
            FlowCaching.cache(ListPager(factory, option).flow, ViewModelScopes.of(viewModel))
        }

        // Suspends while collecting pages; observerMode selects how the observer handles them.
        pages.source.collect(ShareFolderObserver(parent, observerMode))
    }
}
