/*
 * Supplies pages of folder listings to the Paging library. Each load is dispatched on an integer
 * kind to one of four loaders: a share folder listing, a share folder search, a share folder
 * listing that falls back to an index list when path is null, or an EzSync folder listing. Each
 * loader turns the page key into an offset, asks a fetch helper for one or more chunks from a
 * repository, then inserts at most one "section" marker item where the list switches between
 * directories and files. The mutable firstItemType and hasAddedSection are shared by all loads of
 * one instance, so the marker appears once per source. Repository errors become
 * VelvezaConnectionException and reach the pager as LoadResult.Error.
 */
package unnamed

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderSearchResultFile
import com.velveza.connection.kt.VelvezaConnectionException
import java.io.Serializable
import kotlin.NoWhenBranchMatchedException

/**
 * The private constructor holds all state. context is either an EzSyncRepository or an
 * Application, depending on which public constructor built it, and the fetch helpers cast it
 * accordingly. firstItemType is a String that is passed to EzSync fetches; for share folder kinds
 * it is set to 0 (the list opens with a directory) or 1 (it opens with a file).
 */
internal class FilePagingSource private constructor(
    private val context: Any,
    private val path: String?,
    private var firstItemType: Any?,
    private val sort: Int,
    private val filter: Int,
    private val kind: Int
) : PagingSource<Int, Any>() {

    /**
     * The EzSync constructor fixes kind to 3, which load sends to its EzSync branch.
     */
    constructor(
        repository: EzSyncRepository,
        path: String,
        firstItemType: String?,
        sort: Int,
        filter: Int
    ) : this(repository, path, firstItemType, sort, filter, 3)

    /**
     * The Application constructor for share folder kinds; firstItemType starts null and is filled
     * in from the first loaded item.
     */
    constructor(
        context: Application,
        path: String?,
        sort: Int,
        filter: Int,
        kind: Int
    ) : this(context, path, null, sort, filter, kind)

    /**
     * Used only as the divisor for initialLoadCount; the repository requests use params.loadSize
     * as the chunk size.
     */
    private val maxPageSize = 500
    private val initialLoadCount = lazy {
        // Every kind reads ceil(filter / maxPageSize) chunks, at least one (the first commit's
        // lazies ActionWrapper 18, 19, 21 and PageLimitLambda 23 compute the same for each kind).
        val pages = Math.ceil((filter.toFloat() / maxPageSize).toDouble()).toInt()
        if (pages == 0) 1 else pages
    }
    /**
     * Set once a section marker has been inserted and never reset, so later pages of the same
     * instance get no marker.
     */
    private var hasAddedSection = false

    /**
     * Returning null makes a refresh start again from a null key, which every loader reads as page
     * 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    private suspend fun handleShareFolderLoadResult(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPage = params.key ?: 1
            val limit = params.loadSize
            // Page 1 starts at 0 and reads initialLoadCount chunks; page n > 1 reads one chunk
            // that follows those. With initialLoadCount 2 and limit 50, page 1 covers offsets 0
            // and 50, page 2 starts at (2 - 1 + 1) * 50 = 100, and page 3 starts at 150.
            val adjustedOffset =
                if (currentPage == 1) 0 else (initialLoadCount.value - 1 + (currentPage - 1)) * limit

            val response = fetchShareFolderPage(path!!, currentPage, adjustedOffset, limit)
            val shareFolderFileList = response?.fileList?.toMutableList() ?: mutableListOf()

            // total comes from the last chunk fetched, so a next page is requested only when that
            // chunk reported exactly limit.
            val nextKey = if (shareFolderFileList.isNotEmpty() && response != null && response.total == limit) {
                currentPage + 1
            } else {
                null
            }

            // Only the first item can set firstItemType, because the value is non-null afterwards.
            shareFolderFileList.takeIf { it.isNotEmpty() }?.forEach { file ->
                if (firstItemType == null) {
                    firstItemType = if (file.isDirectory) 0 else 1
                }
            }

            if (!hasAddedSection && shareFolderFileList.isNotEmpty()) {
                // Finds the first item of the other kind than the list opens with and puts a
                // marker before it, so [dir, dir, file] becomes [dir, dir, section, file]. If
                // every item is the same kind, no marker is added and a later page may still add
                // one.
                shareFolderFileList.find {
                    (firstItemType == 1 && it.isDirectory) ||
                            (firstItemType == 0 && it.isFile)
                }?.let { existingSection ->
                    val sectionItem = ShareFolderFile()
                    // The marker is told apart from real entries by a dir value of -1 and the type
                    // "section".
                    sectionItem.setDir(-1)
                    sectionItem.shareFolderType = "section"
                    hasAddedSection = true
                    shareFolderFileList.add(shareFolderFileList.indexOf(existingSection), sectionItem)
                }
            }

            LoadResult.Page(
                data = shareFolderFileList,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            // Every failure reaches the pager as an VelvezaConnectionException; other exceptions
            // are wrapped with code 9309 and keep their message.
            LoadResult.Error(
                (if (e is VelvezaConnectionException) e else VelvezaConnectionException(
                    9309,
                    e.message
                ))
            )
        }
    }

    private suspend fun handleShareFolderSearchLoadResult(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPage = params.key ?: 1
            val limit = params.loadSize

            val adjustedOffset =
                if (currentPage == 1) 0 else (initialLoadCount.value - 1 + (currentPage - 1)) * limit

            val shareFolderFileList =
                fetchShareFolderSearchPage(currentPage, adjustedOffset, limit).toMutableList()

            shareFolderFileList.takeIf { it.isNotEmpty() }?.forEach { file ->
                if (firstItemType == null) {
                    firstItemType = if (file.isDirectory) 0 else 1
                }
            }

            if (!hasAddedSection && shareFolderFileList.isNotEmpty()) {
                shareFolderFileList.find {
                    (firstItemType == 1 && it.isDirectory) ||
                            (firstItemType == 0 && it.isFile)
                }?.let { existingSection ->
                    val sectionItem = ShareFolderFile()
                    sectionItem.setDir(-1)
                    sectionItem.shareFolderType = "section"
                    hasAddedSection = true
                    shareFolderFileList.add(shareFolderFileList.indexOf(existingSection), sectionItem)
                }
            }

            LoadResult.Page(
                data = shareFolderFileList,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (shareFolderFileList.isNotEmpty() && shareFolderFileList.size >= limit) {
                    currentPage + 1
                } else {
                    null
                }
            )
        } catch (e: Exception) {
            LoadResult.Error(
                (if (e is VelvezaConnectionException) e else VelvezaConnectionException(
                    9309,
                    e.message
                ))
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun handleShareFolderOrIndexList(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val key = params.key ?: 1
            val limit = params.loadSize
            val offset = if (key == 1) 0 else (initialLoadCount.value - 1 + (key - 1)) * limit
            var hasNextPage = false
            // With a path this behaves like the plain listing. Without one, the whole index list
            // is loaded in one go and hasNextPage stays false, so no second page is ever
            // requested.
            val fileList: MutableList<ShareFolderFile> = if (path != null) {
                val response = fetchShareFolderFilePage(path, key, offset, limit)
                val folderFiles = response?.fileList?.toMutableList() ?: mutableListOf()
                hasNextPage = folderFiles.isNotEmpty() && response != null && response.total == limit
                folderFiles.toMutableList()
            } else {
                // Without a path, the index list is loaded instead
                (fetchIndexPage() as Collection<ShareFolderFile>).toMutableList()
            }
            val nextKey = if (hasNextPage) key + 1 else null

            // Only the first element is checked here, which gives the same firstItemType as the
            // loops in the other loaders.
            fileList.firstOrNull()?.let {
                if (firstItemType == null) {
                    firstItemType = if (it.isDirectory) 0 else 1
                }
            }

            if (!hasAddedSection && fileList.isNotEmpty()) {
                fileList.firstOrNull {
                    (firstItemType == 1 && it.isDirectory) ||
                            (firstItemType == 0 && it.isFile)
                }?.let {
                    ShareFolderFile().apply {
                        setDir(-1)
                        shareFolderType = "section"
                        hasAddedSection = true
                        fileList.add(fileList.indexOf(it), this)
                    }
                }
            }

            LoadResult.Page(
                data = fileList,
                prevKey = if (key > 1) key - 1 else null,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error((if (e is VelvezaConnectionException) e else VelvezaConnectionException(9309, e.message)))
        }
    }

    private suspend fun handleEzsyncFileLoadResult(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            val currentPage = params.key ?: 1
            val limit = params.loadSize
            val adjustedOffset =
                if (currentPage == 1) 0 else (initialLoadCount.value - 1 + (currentPage - 1)) * limit
            val ezsyncContent = fetchEzSyncFolderPage(currentPage, adjustedOffset, limit)
            val ezsyncFileList = ezsyncContent?.fileList?.toMutableList() ?: mutableListOf()

            // Ensure the section item is added only once
            if (!hasAddedSection) {
                val sectionItem = EzSyncFile()
                sectionItem.type = "section"

                // The EzSync marker goes before the first item typed "file" and ignores
                // firstItemType. If a page has no files, hasAddedSection stays false and a later
                // page can still add the marker.
                val firstFileIndex = ezsyncFileList.indexOfFirst { it.type == "file" }
                if (firstFileIndex != -1) {
                    hasAddedSection = true
                    ezsyncFileList.add(firstFileIndex, sectionItem)
                }
            }
            LoadResult.Page(
                data = ezsyncFileList,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (ezsyncContent?.hasMore == true) currentPage + 1 else null
            )
        } catch (e: Exception) {
            // Same wrapping as the other loaders, written with as? instead of an if.
            LoadResult.Error(e as? VelvezaConnectionException
                ?: VelvezaConnectionException(9309, e.message))
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // Kinds 0, 2 and 1 pick the listing, search and listing-or-index loaders. Every other
        // value, including the 3 set by the EzSync constructor, uses the EzSync loader.
        return when (kind) {
            0 -> {
                handleShareFolderLoadResult(params)
            }

            2 -> {
                handleShareFolderSearchLoadResult(params)
            }

            1 -> {
                handleShareFolderOrIndexList(params)
            }

            else -> {
                handleEzsyncFileLoadResult(params)
            }
        }
    }

    /**
     * Loads a page of the share folder by fetching it in chunks of [limit] items. The first page
     * fetches up to [initialLoadCount] chunks in a row, later pages fetch a single chunk. Fetching
     * stops early once a chunk comes back empty or with fewer than [limit] items.
     *
     * @param path The folder to list.
     * @param page The current page number being requested.
     * @param offset The offset value from which to start fetching data.
     * @param limit The page size limit.
     * @return The merged [ShareFolderContentData] of all fetched chunks, or null if none was fetched.
     */
    suspend fun fetchShareFolderPage(
        path: String,
        page: Int,
        offset: Int,
        limit: Int
    ): ShareFolderContentData<ShareFolderFile>? {

        val loadSize = if (page == 1) initialLoadCount.value else 1

        var response: ShareFolderContentData<ShareFolderFile>? = null
        var shareFolderFileList: MutableList<ShareFolderFile> = mutableListOf()

        for (index in 0 until loadSize) {
            val loadOffset = offset + (index * limit)
            // The cast to Application throws ClassCastException for an instance built with the
            // EzSync constructor; the calling loader wraps this with code 9309.
            val result = ShareFolderRepository.getInstance(context as Application).listFiles(
                path,
                loadOffset,
                limit,
                sort,
                false
            )
            // An ErrorResult2 code and message become the thrown exception. Any other result type
            // throws NoWhenBranchMatchedException, which the caller wraps with code 9309.
            response = when (result) {
                is ActionSuccess<*> -> result.data as ShareFolderContentData<ShareFolderFile>
                is ErrorResult2 -> throw VelvezaConnectionException(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
            val data = response.fileList
            shareFolderFileList.addAll(data)
            // Each pass rebuilds the response around the accumulated list. The returned object
            // therefore carries the merged files, but all, total and the other fields of the last
            // chunk only.
            response = ShareFolderContentData(
                all = response.all,
                fileList = shareFolderFileList,
                hasLargeFiles = response.hasLargeFiles,
                limit = response.limit,
                start = response.start,
                success = response.success,
                total = response.total
            )

            if (data.isEmpty() || response.total < limit) {
                break
            }
        }

        return response
    }

    /**
     * Same chunked loading as [fetchShareFolderPage], used by the folder list that falls back
     * to the index list when no path is given.
     */
    suspend fun fetchShareFolderFilePage(
        path: String,
        page: Int,
        offset: Int,
        limit: Int
    ): ShareFolderContentData<ShareFolderFile>? {

        // Its body matches fetchShareFolderPage line for line, so the chunk count, offset and stop
        // rules described there apply here too.
        val loadSize = if (page == 1) initialLoadCount.value else 1

        var response: ShareFolderContentData<ShareFolderFile>? = null
        var shareFolderFileList: MutableList<ShareFolderFile> = mutableListOf()

        for (index in 0 until loadSize) {
            val loadOffset = offset + (index * limit)
            val result = ShareFolderRepository.getInstance(context as Application).listFiles(
                path,
                loadOffset,
                limit,
                sort,
                false
            )
            response = when (result) {
                is ActionSuccess<*> -> result.data as ShareFolderContentData<ShareFolderFile>
                is ErrorResult2 -> throw VelvezaConnectionException(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }
            val data = response.fileList
            shareFolderFileList.addAll(data)
            response = ShareFolderContentData(
                all = response.all,
                fileList = shareFolderFileList,
                hasLargeFiles = response.hasLargeFiles,
                limit = response.limit,
                start = response.start,
                success = response.success,
                total = response.total
            )

            if (data.isEmpty() || response.total < limit) {
                break
            }
        }

        return response
    }

    /**
     * The EzSync repository is paged by page number rather than offset. The first page requests
     * pages 1 to initialLoadCount; page n > 1 requests initialLoadCount + n - 1, so with
     * initialLoadCount 2, page 2 asks for page 3. Chunks are merged, and fetching stops once a
     * chunk reports hasMore false. The result holds the merged list with the last chunk's
     * totalCount and hasMore.
     */
    suspend fun fetchEzSyncFolderPage(
        page: Int,
        offset: Int,
        limit: Int
    ): EzSyncFolderContent? {
        var response: EzSyncFolderContent? = null
        var ezsyncFileList: MutableList<EzSyncFile> = mutableListOf()

        val loadSize = if (page == 1) initialLoadCount.value else 1

        for (index in 1..loadSize) {

            val loadPage = if (page == 1) index else initialLoadCount.value + (page - 1)
            val loadOffset = offset + ((index - 1) * limit)

            // firstItemType is passed through as the String given to the EzSync constructor, and
            // path must be non-null here.
            val result = (context as EzSyncRepository).fetchFolderPage(
                path!!, loadPage, limit, firstItemType as String?, sort
            )

            response = when (result) {
                is ActionSuccess<*> -> result.data as EzSyncFolderContent
                is ErrorResult2 -> throw VelvezaConnectionException(result.code, result.message)
                else -> throw NoWhenBranchMatchedException()
            }

            val data = response.fileList
            ezsyncFileList.addAll(data)

            response = EzSyncFolderContent(
                success = true,
                fileList = ezsyncFileList,
                totalCount = response.totalCount,
                hasMore = response.hasMore
            )

            if (!response.hasMore) break
        }

        return response
    }

    /**
     * Loads the whole current index list with an empty argument list and maps it through
     * IndexContentMapper into a share folder list. The caller casts the Serializable result to a
     * collection of ShareFolderFile.
     */
    suspend fun fetchIndexPage(): Serializable {
        val application = context as Application
        val result = ShareFolderRepository.getInstance(application).getCurrentIndexList(listOf())
        val resData = when (result) {
            is ActionSuccess<*> -> result.data as IndexContentData
            is ErrorResult2 -> throw VelvezaConnectionException(result.code, result.message)
            else -> throw NoWhenBranchMatchedException()
        }
        return IndexContentMapper.buildShareFolderList(application, resData)
    }

    /**
     * Uses the same chunking as fetchShareFolderPage, but accumulates search result files and
     * converts each one with convertSearchFile only after all chunks are fetched.
     */
    suspend fun fetchShareFolderSearchPage(
        page: Int,
        offset: Int,
        limit: Int
    ): List<ShareFolderFile> {
        val loadSize = if (page == 1) initialLoadCount.value else 1

        var response: ShareFolderSearchResultContentData? = null
        val resultList = mutableListOf<ShareFolderSearchResultFile>()
        for (index in 0 until loadSize) {
            val loadOffset = offset + (index * limit)
            val shareFolderSearchFileList =
                ShareFolderRepository.getInstance(context as Application)
                    .searchFiles(path!!, loadOffset, limit, sort)
            response = when (shareFolderSearchFileList) {
                is ActionSuccess<*> -> shareFolderSearchFileList.data as ShareFolderSearchResultContentData
                is ErrorResult2 -> throw VelvezaConnectionException(
                    shareFolderSearchFileList.code,
                    shareFolderSearchFileList.message
                )

                else -> throw NoWhenBranchMatchedException()
            }
            // A chunk whose fileList is null throws here; the loader turns that into an error with
            // code 9309. An empty chunk or a total below limit ends the loop.
            resultList.addAll(response.fileList!!)
            if (response.fileList.isNullOrEmpty() || response.total < limit) {
                break
            }
        }

        return resultList.map { it.convertSearchFile() }
    }

}
