/*
 * Pages a share folder's listing into Paging 3, or returns the "virtual_share" index as one page
 * when no folder path is given. load sends displayType 0 to loadPageSuspend, which uses listFiles
 * and getCurrentIndexList, and every other value to loadSharedPage, which uses listIndexedFiles
 * and indexContents. The first page bundles several repository requests, pageCountLazy of them,
 * and later page offsets start after that block. Each repository failure becomes a thrown
 * VelvezaConnectionException that the loader catches and returns as LoadResult.Error.
 */
package unnamed

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.Serializable

/**
 * Paging source over a share folder's content; without a folder path it lists the virtual share index.
 */
class VirtualSharePagingSource(
    /**
     * Used to reach the repository and to map index content.
     */
    private val application: Application,
    /**
     * Folder to list; null lists the virtual share index instead.
     */
    private val folderPath: String?,
    /**
     * Passed through to the repository's file list requests.
     */
    private val pageSize: Int,
    /**
     * Stored but not read by this class.
     */
    private val startOffset: Int,
    /**
     * Selects the loader: 0 uses [loadPageSuspend], anything else [loadSharedPage].
     */
    private val displayType: Int
) : PagingSource<Int, ShareFolderFile>() {

    private val maxPages = 500

    /**
     * Number of pages requested on the first load; later page offsets skip past them.
     */
    private val pageCountLazy: kotlin.Lazy<Int> =
        when (displayType) {
            // Only displayType 1 gets 20 pages and every other value gets 16. Since displayType 0
            // always goes to loadPageSuspend, that loader works with 16, while loadSharedPage
            // works with 20 or 16.
            1 -> lazy { 20 }
            else -> lazy { 16 }
        }

    /**
     * A null refresh key makes a refresh load from a null key, which both loaders treat as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ShareFolderFile>): Int? = null

    /**
     * Picks the loader by [displayType].
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ShareFolderFile> = when (displayType) {
        0 -> loadPageSuspend(params)
        else -> loadSharedPage(params)
    }

    /**
     * Loads a page of folder content through [collectFolderPages], or the virtual share index
     * through [fetchIndexContent] when [folderPath] is null.
     */
    private suspend fun loadPageSuspend(params: LoadParams<Int>): LoadResult<Int, ShareFolderFile> {
        return try {
            // Paging passes a null key on the initial load, so numbering starts at 1 and nextKey
            // and prevKey step by one from there.
            val pageNum = params.key ?: 1
            val bubbleLength = params.loadSize
            // The first page starts at offset 0 and covers pageCountLazy requests. A later page
            // skips that whole block: with 16 pages and loadSize 30, page 2 starts at (16 - 1 + 1)
            // * 30 = 480 and page 3 at 510.
            val bubbleStart = if (pageNum == 1) 0 else {
                (pageCountLazy.value - 1 + (pageNum - 1)) * bubbleLength
            }
            val targetFolderPath = folderPath
            val _fileSeqSize: Int
            val fileList: List<ShareFolderFile>
            if (targetFolderPath != null) {
                val shareFolderContentData = collectFolderPages(
                    targetFolderPath,
                    pageNum,
                    bubbleStart,
                    bubbleLength
                )
                val fLen = shareFolderContentData?.fileList ?: ArrayList()
                // The first page only counts as full when it holds as many entries as all of its
                // requests together, for example 30 * 16 = 480. A later page needs just
                // bubbleLength.
                val fileSeqSize = if (pageNum == 1) bubbleLength * pageCountLazy.value else bubbleLength
                // A further page is offered only when this one came back non-empty and at least
                // that full. A shorter result ends paging.
                _fileSeqSize = if (fLen.isNotEmpty() && fLen.size >= fileSeqSize) 1 else 0
                fileList = fLen
            } else {
                // The index is returned as one page. With _fileSeqSize fixed at 0 there is no
                // nextKey, and since pageNum is 1 on the initial load there is no prevKey either.
                @Suppress("UNCHECKED_CAST")
                fileList = fetchIndexContent() as List<ShareFolderFile>
                _fileSeqSize = 0
            }
            // Page 1 has no previous key, so backward loading stops at the first page.
            LoadResult.Page(
                data = fileList,
                prevKey = if (pageNum > 1) pageNum - 1 else null,
                nextKey = if (_fileSeqSize == 1) pageNum + 1 else null
            )
        } catch (e: Exception) {
            // Every failure reaches Paging as an VelvezaConnectionException. Other exceptions are
            // wrapped with code 9309 and keep their message.
            when (e) {
                is VelvezaConnectionException -> LoadResult.Error(e)
                else -> LoadResult.Error(VelvezaConnectionException(9309, e.message))
            }
        }
    }

    /**
     * Loads a page of folder content through [collectSharedPages], or the virtual share index
     * through [fetchIndexContentRemote] when [folderPath] is null.
     */
    private suspend fun loadSharedPage(params: LoadParams<Int>): LoadResult<Int, ShareFolderFile> {
        return try {
            val pageNum = params.key ?: 1
            val bubbleLength = params.loadSize
            // This uses the same offset formula as loadPageSuspend, but displayType 1 uses 20
            // pages here: with loadSize 30, page 2 starts at (20 - 1 + 1) * 30 = 600.
            val bubbleStart = if (pageNum == 1) 0 else {
                (pageCountLazy.value - 1 + (pageNum - 1)) * bubbleLength
            }
            val targetFolderPath = folderPath
            val _fileSeqSize: Int
            val fileList: List<ShareFolderFile>
            if (targetFolderPath != null) {
                val shareFolderContentData = collectSharedPages(
                    targetFolderPath,
                    pageNum,
                    bubbleStart,
                    bubbleLength
                )
                val fLen = shareFolderContentData?.fileList ?: ArrayList()
                val fileSeqSize = if (pageNum == 1) bubbleLength * pageCountLazy.value else bubbleLength
                _fileSeqSize = if (fLen.isNotEmpty() && fLen.size >= fileSeqSize) 1 else 0
                fileList = fLen
            } else {
                @Suppress("UNCHECKED_CAST")
                fileList = fetchIndexContentRemote() as List<ShareFolderFile>
                // As in loadPageSuspend, the index has no next page.
                _fileSeqSize = 0
            }
            LoadResult.Page(
                data = fileList,
                prevKey = if (pageNum > 1) pageNum - 1 else null,
                nextKey = if (_fileSeqSize == 1) pageNum + 1 else null
            )
        } catch (e: Exception) {
            // Errors are mapped the same way as in loadPageSuspend. Repository failures already
            // arrive as VelvezaConnectionException and pass through unchanged.
            when (e) {
                is VelvezaConnectionException -> LoadResult.Error(e)
                else -> LoadResult.Error(VelvezaConnectionException(9309, e.message))
            }
        }
    }

    /**
     * Requests up to [pageCountLazy] pages on the first load (one page otherwise) and keeps only
     * the folders; moves on to the next page only while a page held nothing but folders.
     */
    private suspend fun collectFolderPages(targetFolderPath: String, pageNum: Int, bubbleStart: Int, bubbleLength: Int): ShareFolderContentData<ShareFolderFile>? {
        // The loop always runs at least once, because pageCount is 1 or the lazy page count. This
        // means the method returns a result or throws, and does not reach its end with null.
        val pageCount = if (pageNum == 1) pageCountLazy.value else 1
        var resultInfoI: ShareFolderContentData<ShareFolderFile>? = null
        var i2 = 0
        // This list collects folders across all requests in this call, and every result built
        // below shares this same list object.
        val list = ArrayList<ShareFolderFile>()
        while (i2 < pageCount) {
            // Each request follows on from the previous one: with bubbleStart 0 and bubbleLength
            // 30, the offsets are 0, 30, 60 and so on. An error result is thrown at once, which
            // ends the loop.
            when (val transformSourceIResult = ShareFolderRepository.getInstance(application).listFiles(targetFolderPath, (bubbleLength * i2) + bubbleStart, bubbleLength, pageSize, true) as ActionResult<*>) {
                is ErrorResult2 -> throw VelvezaConnectionException(transformSourceIResult.code, transformSourceIResult.message)
                is ActionSuccess<*> -> {
                    val contentData = transformSourceIResult.data as ShareFolderContentData<ShareFolderFile>
                    val arrayList = ArrayList<ShareFolderFile>()
                    var hasFile = false
                    // The scan stops at the first entry that is a file. Folders listed after that
                    // entry on the same page are not collected.
                    for (file in contentData.fileList) {
                        if (file.isDirectory) {
                            arrayList.add(file)
                        }
                        if (file.isFile) {
                            hasFile = true
                            break
                        }
                    }
                    list.addAll(arrayList)
                    // Everything except the list (total, start, limit and the flags) is copied
                    // from the most recent response, so the returned total is the server's, not
                    // the count of collected folders.
                    resultInfoI = ShareFolderContentData(contentData.all, list, contentData.hasLargeFiles, contentData.limit, contentData.start, contentData.success, contentData.total)
                    // The loop stops as soon as a page has a file, has no folders, or reports a
                    // total above this page's folder count. For example, 30 folders with total 40
                    // returns after the first request, and only a page of 30 folders with total 30
                    // goes on to the next offset.
                    if (hasFile || arrayList.isEmpty() || contentData.total > arrayList.size) {
                        return resultInfoI
                    }
                    i2++
                }
            }
        }
        // This line is reached only after pageCount pages in a row held only folders and none of
        // them triggered an early return.
        return resultInfoI
    }

    /**
     * Same as [collectFolderPages] but through [ShareFolderRepository.listIndexedFiles].
     */
    private suspend fun collectSharedPages(targetFolderPath: String, pageNum: Int, bubbleStart: Int, bubbleLength: Int): ShareFolderContentData<ShareFolderFile>? {
        val pageCount = if (pageNum == 1) pageCountLazy.value else 1
        var resultInfoI: ShareFolderContentData<ShareFolderFile>? = null
        var i2 = 0
        val list = ArrayList<ShareFolderFile>()
        while (i2 < pageCount) {
            // This differs from collectFolderPages only in the repository call. The offsets,
            // folder filtering and stop rule are the same.
            when (val transformSourceIResult = ShareFolderRepository.getInstance(application).listIndexedFiles(targetFolderPath, (bubbleLength * i2) + bubbleStart, bubbleLength, pageSize, true) as ActionResult<*>) {
                is ErrorResult2 -> throw VelvezaConnectionException(transformSourceIResult.code, transformSourceIResult.message)
                is ActionSuccess<*> -> {
                    val contentData = transformSourceIResult.data as ShareFolderContentData<ShareFolderFile>
                    val arrayList = ArrayList<ShareFolderFile>()
                    var hasFile = false
                    for (file in contentData.fileList) {
                        if (file.isDirectory) {
                            arrayList.add(file)
                        }
                        if (file.isFile) {
                            hasFile = true
                            break
                        }
                    }
                    list.addAll(arrayList)
                    resultInfoI = ShareFolderContentData(contentData.all, list, contentData.hasLargeFiles, contentData.limit, contentData.start, contentData.success, contentData.total)
                    if (hasFile || arrayList.isEmpty() || contentData.total > arrayList.size) {
                        return resultInfoI
                    }
                    i2++
                }
            }
        }
        return resultInfoI
    }

    /**
     * Fetches the "virtual_share" index entries and maps them through [IndexContentMapper].
     */
    private suspend fun fetchIndexContent(): Serializable {
        // Only the "virtual_share" index is asked for. The mapper's result is cast to a list of
        // ShareFolderFile by the caller.
        val singletonList = listOf("virtual_share")
        return when (val indexList = ShareFolderRepository.getInstance(application).getCurrentIndexList(singletonList) as ActionResult<*>) {
            is ErrorResult2 -> throw VelvezaConnectionException(indexList.code, indexList.message)
            is ActionSuccess<*> -> IndexContentMapper.buildShareFolderList(
                application,
                indexList.data as IndexContentData
            )
        }
    }

    /**
     * Same as [fetchIndexContent] but through [ShareFolderRepository.indexContents].
     */
    private suspend fun fetchIndexContentRemote(): Serializable {
        // This is the same single-key request as fetchIndexContent, sent through indexContents.
        // Errors are thrown for loadSharedPage to turn into LoadResult.Error.
        val singletonList = listOf("virtual_share")
        return when (val fetchIndexData = ShareFolderRepository.getInstance(application).indexContents(singletonList) as ActionResult<*>) {
            is ErrorResult2 -> throw VelvezaConnectionException(fetchIndexData.code, fetchIndexData.message)
            is ActionSuccess<*> -> IndexContentMapper.buildShareFolderList(
                application,
                fetchIndexData.data as IndexContentData
            )
        }
    }
}
