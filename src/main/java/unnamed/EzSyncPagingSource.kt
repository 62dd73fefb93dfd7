/*
 * Pages an EzSync folder listing, its recycle bin, or only its sub-folders from the repository
 * into Paging. load turns the page key into an item offset, and fetchPages pulls maxPages blocks
 * for the first page and one block for each later page, calling onTotalCount after every block. On
 * page 1 of folder type "1" a recycle bin entry may be put first. Any failure becomes a
 * LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent
import com.velveza.aidata.plus.ezsync.data.EzSyncSettings
import com.velveza.connection.kt.VelvezaConnectionException

class EzSyncPagingSource(
    val repository: EzSyncFileRepository,
    val folderType: String,
    val sortBy: String?,
    val sortOrder: Int,
    val showRecycleBin: Boolean,
    val pageSize: Int,
    // Lists the recycle bin (from folderType) instead of the EzSync folder.
    val inRecycleBin: Boolean,
    // Lists the sub-folders only (the move picker, EzSyncPickerFragment).
    val foldersOnly: Boolean = false,
    // Told the server's total_count of the listed folder after each fetched block.
    val onTotalCount: (Int) -> Unit,
) : PagingSource<Int, EzSyncFile>() {

    val maxPageSize = 500
    /**
     * Number of blocks the first page fetches to cover up to maxPageSize items: a pageSize of 50
     * gives 10, and a pageSize over 500 gives 0, so fetchPages returns null and the first page
     * comes back empty with no next key.
     */
    val maxPages by lazy { maxPageSize / pageSize }

    // Set once the section header has been inserted before the first file entry
    var sectionAdded = false

    /**
     * Returning null makes every refresh start again from key null, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, EzSyncFile>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, EzSyncFile> {
        return try {
            val page = params.key ?: 1
            val loadSize = params.loadSize

            // Later pages start after the maxPages blocks that page 1 took: with maxPages 10 and
            // loadSize 50, page 2 starts at (9 + 1) * 50 = 500 and page 3 at 550.
            val oldRangeStartIndex = if (page == 1) {
                0
            } else {
                (maxPages - 1) + (page - 1)
            } * loadSize

            val folderContent: EzSyncFolderContent? = fetchPages(page, oldRangeStartIndex, loadSize)

            val fileList: MutableList<EzSyncFile> = folderContent?.fileList?.toMutableList() ?: mutableListOf()

            if (folderType == "1" && page == 1 && showRecycleBin) {
                fetchRecycleBin()?.let { fileList.add(0, it) }
            }

            // sectionAdded outlives each load, so the marker goes in once, before the first file
            // entry, even when folders fill the earlier pages.
            if (!sectionAdded) {
                fileList.firstOrNull { it.type == "file" }?.let {
                    sectionAdded = true
                    fileList.add(fileList.indexOf(it), EzSyncFile().apply { type = "section" })
                }
            }

            LoadResult.Page(
                data = fileList,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (folderContent?.hasMore == true) page + 1 else null
            )
        } catch (e: Exception) {
            // Every failure reaches paging as an VelvezaConnectionException, with other exceptions
            // wrapped under code 9309.
            LoadResult.Error(
                if (e is VelvezaConnectionException) e
                else VelvezaConnectionException(9309, e.message)
            )
        }
    }

    private suspend fun fetchPages(page: Int, start: Int, limit: Int): EzSyncFolderContent? {
        // The first page requests maxPages consecutive pages, later pages request one
        val pagesToFetch = if (page == 1) maxPages else 1
        var result: EzSyncFolderContent? = null
        val accumulated = mutableListOf<EzSyncFile>()

        // Blocks are requested at start, start + limit, and so on, and each success adds to
        // accumulated and replaces result. A block with hasMore false returns at once, and an
        // ErrorResult2 throws, dropping the blocks already gathered.
        repeat(pagesToFetch) { index ->
            val ts = if (inRecycleBin) {
                repository.getRecycleBinList(folderType, start + index * limit, limit, 0, sortBy, sortOrder)
            } else if (foldersOnly) {
                repository.getFolderList(folderType, start + index * limit, limit, sortBy, sortOrder)
            } else {
                repository.getFileList(folderType, start + index * limit, limit, sortBy, sortOrder)
            }
            when (ts) {
                is ActionSuccess<*> -> {
                    val data = ts.data as EzSyncFolderContent
                    accumulated.addAll(data.fileList)
                    onTotalCount(data.totalCount)
                    result = EzSyncFolderContent(
                        true,
                        accumulated,
                        data.totalCount,
                        data.hasMore
                    )
                    if (!data.hasMore) return result
                }
                is ErrorResult2 -> throw VelvezaConnectionException(ts.code, ts.message)
            }
        }
        return result
    }

    /**
     * Gives the recycle bin entry only when the settings enable it; a settings error throws and
     * fails the whole load.
     */
    private suspend fun fetchRecycleBin(): EzSyncFile? {
        return when (val ts = repository.getSettings() as ActionResult<*>) {
            is ActionSuccess<*> -> {
                val settings = ts.data as EzSyncSettings
                if (settings.enableRecycleBin) {
                    EzSyncFile().apply { type = "recycleBin" }
                } else null
            }
            is ErrorResult2 -> throw VelvezaConnectionException(ts.code, ts.message)
        }
    }
}
