/*
 * Pages a folder listing for Paging 3 from either EZ Sync (source type 0) or a NAS shared folder
 * (source type 1), depending on which public constructor is used. load turns the page key into a
 * start index, then calls fetchEzSyncPages or fetchSharePages. These issue one request per page,
 * or for page 1 up to firstPageCount requests, and merge the lists. A null sharePath instead
 * yields a fixed EZ Sync root entry or the virtual share root index. API errors are thrown as
 * VelvezaConnectionException and returned by load as LoadResult.Error.
 */
package unnamed

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.io.Serializable

/**
 * 共通のインデックス方式ページングソース。
 *
 * 初期ロード時のみ [firstPageCount] 分の Web API ページを続けて取得し、2ページ目以降は1ページ分のみを読み込む。
 */
class FolderPagingSource<T : Any> private constructor(
    val app: Application,
    val sharePath: String?,
    // 0: EZ Sync、1: 共有フォルダ
    val sourceType: Int,
    val ezSyncExtra: String?,
    val loginInfoExtra: NasLoginInfoEntity?,
    val maxItems: Int,
    val initialLoadSize: Int,
) : PagingSource<Int, T>() {
    constructor(
        app: Application,
        sharePath: String?,
        ezSyncExtra: String?,
        maxItems: Int,
        initialLoadSize: Int,
    ) : this(app, sharePath, 0, ezSyncExtra, null, maxItems, initialLoadSize)

    constructor(
        app: Application,
        sharePath: String?,
        loginInfo: NasLoginInfoEntity,
        maxItems: Int,
        initialLoadSize: Int,
    ) : this(app, sharePath, 1, null, loginInfo, maxItems, initialLoadSize)

    /**
     * Only feeds firstPageCount. Each request's size is params.loadSize, not this value.
     */
    val pageSize: Int = 500

    val firstPageCount by lazy {
        // Integer division rounds down before one is added. For example, initialLoadSize 1200
        // gives 1200/500+1 = 3 requests on page 1, and 500 gives 2.
        initialLoadSize / pageSize + 1
    }

    /**
     * A null key makes every refresh start again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    /**
     * EZsync/SharedFolder 共用のページングリクエスト処理。
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            val page = params.key ?: 1
            val tag = params.loadSize
            // Page 1 starts at 0 and spans firstPageCount requests, and later pages skip past
            // them. For example, with firstPageCount 3 and loadSize 500, page 1 reads 0, 500 and
            // 1000, and page 2 starts at (3-1+1)*500 = 1500.
            val index =
                when {
                    page == 1 -> 0
                    else -> (firstPageCount - 1 + (page - 1)) * tag
                }
            var hasNext = false

            val contentsList: List<T> =
                when (sourceType) {
                    0 -> {
                        if (sharePath == null) {
                            // With no path, EZ Sync shows one synthetic root folder with id "1"
                            // and hasNext stays false. The cast relies on T being EzSyncFile for
                            // this source.
                            val rootNode = EzSyncFile()
                            rootNode.name = app.getString(R.string.title_ez_sync)
                            rootNode.id = "1"
                            rootNode.type = "folder"
                            arrayListOf(rootNode) as List<T>
                        } else {
                            val ezSyncFolder = fetchEzSyncPages(page, index, tag)
                            // hasNext follows the hasMore of the last merged response, and a null
                            // result gives an empty page.
                            hasNext = ezSyncFolder?.hasMore == true
                            (ezSyncFolder?.fileList ?: arrayListOf()) as List<T>
                        }
                    }

                    else -> {
                        if (sharePath != null) {
                            val shareFolder = fetchSharePages(sharePath, page, index, tag)
                            val resultList = shareFolder?.fileList ?: arrayListOf()
                            // Page 1 needs a full batch before more is assumed. For example, tag
                            // 500 and firstPageCount 3 need at least 1500 directories on page 1,
                            // and later pages need 500.
                            val threshold = if (page == 1) tag * firstPageCount else tag
                            hasNext = resultList.isNotEmpty() && resultList.size >= threshold
                            resultList as List<T>
                        } else {
                            // With no path, shares are listed from the virtual share root, always
                            // as a single page.
                            fetchVirtualShareRoot() as List<T>
                        }
                    }
                }

            LoadResult.Page(
                data = contentsList,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (hasNext) page + 1 else null,
            )
        } catch (e: Exception) {
            // Every failure reaches the pager as an VelvezaConnectionException. Anything else is
            // wrapped with code 9309 and keeps its message.
            if (e is VelvezaConnectionException) {
                LoadResult.Error(e)
            } else {
                LoadResult.Error(
                    VelvezaConnectionException(9309, e.message),
                )
            }
        }
    }

    /**
     * 初回は最大 [firstPageCount] 回、以降は1回 EZ Sync のフォルダ一覧を取得して結合します。
     */
    suspend fun fetchEzSyncPages(
        page: Int,
        index: Int,
        tag: Int,
    ): EzSyncFolderContent? {
        // Page 1 repeats requests to fill the larger initial load. The loop ends early once a
        // response reports hasMore false.
        val totalRequestCount = if (page == 1) firstPageCount else 1
        val mergedList: ArrayList<EzSyncFile> = arrayListOf()
        var latestFolderContent: EzSyncFolderContent? = null
        for (k in 0 until totalRequestCount) {
            // With index 0 and tag 500, the requests use offsets 0, 500 and 1000.
            val requestIndex = index + k * tag

            val apiResult =
                FileTaskRepository.getInstance(app).getFolderList(
                    sharePath ?: "1",
                    requestIndex,
                    tag,
                    ezSyncExtra,
                    maxItems,
                )

            when (apiResult) {
                is ApiSuccess -> {
                    val result = apiResult.value
                    mergedList.addAll(result.fileList)
                    // The content is rebuilt around the shared mergedList, so it holds every file
                    // so far, while totalCount and hasMore come from the latest response.
                    latestFolderContent =
                        EzSyncFolderContent(
                            true,
                            mergedList,
                            result.totalCount,
                            result.hasMore,
                        )
                    if (!result.hasMore) break
                }

                is ApiError -> throw VelvezaConnectionException(apiResult.code, apiResult.message)
            }
        }
        // Null only if no request completed, and load then returns an empty list.
        return latestFolderContent
    }

    /**
     * [shareFolder] のディレクトリのみを取得して結合します。ファイルが現れた時点で取得を打ち切ります。
     */
    suspend fun fetchSharePages(
        shareFolder: String,
        page: Int,
        index: Int,
        tag: Int,
    ): ShareFolderContentData<ShareFolderFile>? {
        val totalRequestCount = if (page == 1) firstPageCount else 1
        val mergedList: ArrayList<ShareFolderFile> = arrayListOf()
        var latestFolderContent: ShareFolderContentData<ShareFolderFile>? = null
        for (k in 0 until totalRequestCount) {
            val requestIndex = index + k * tag

            // loginInfoExtra is set only by the shared-folder constructor, so this path needs that
            // constructor.
            val apiResult =
                ShareFolderRepository.getInstance(app).listFilesFromEntity(
                    shareFolder,
                    requestIndex,
                    tag,
                    maxItems,
                    loginInfoExtra!!,
                    true,
                )

            when (apiResult) {
                is ApiSuccess -> {
                    val fromFile = mutableListOf<ShareFolderFile>()
                    var hasFile = false
                    // Directories are kept in order up to the first regular file, and that file
                    // and everything after it are dropped.
                    for (file in apiResult.value.fileList) {
                        if (file.isDirectory) {
                            fromFile += file
                        }
                        if (file.isFile) {
                            hasFile = true
                            break
                        }
                    }
                    mergedList.addAll(fromFile)
                    // The paging fields come from the latest response, while fileList holds all
                    // directories merged so far.
                    latestFolderContent = ShareFolderContentData(
                        all = apiResult.value.all,
                        fileList = mergedList,
                        hasLargeFiles = apiResult.value.hasLargeFiles,
                        limit = apiResult.value.limit,
                        start = apiResult.value.start,
                        success = apiResult.value.success,
                        total = apiResult.value.total,
                    )

                    // Another request follows only when the response held only directories and
                    // total is not larger than their count. For example, total 2000 with 500
                    // directories kept stops after the first request.
                    if (hasFile || fromFile.isEmpty() || apiResult.value.total > fromFile.size) {
                        break
                    }
                }

                is ApiError -> throw VelvezaConnectionException(apiResult.code, apiResult.message)
            }
        }
        return latestFolderContent
    }

    /**
     * 仮想共有フォルダのルートインデックスを取得します。
     */
    suspend fun fetchVirtualShareRoot(): Serializable {
        // Requests the index list for the single "virtual_share" key and maps the result with
        // IndexContentMapper, which also needs the shared-folder constructor.
        val apiResult =
            ShareFolderRepository.getInstance(
                app,
            ).getIndexListWithEntity(listOf("virtual_share"), loginInfoExtra!!)
        when (apiResult) {
            is ApiSuccess -> {
                return IndexContentMapper.map(app, apiResult.value)
            }

            is ApiError -> {
                throw VelvezaConnectionException(apiResult.code, apiResult.message)
            }
        }
    }
}
