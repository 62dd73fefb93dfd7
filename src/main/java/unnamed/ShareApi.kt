package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The NAS file explorer CGI's listing calls as the share-folder listing (ShareFolderListing) makes
 * them: a folder's files a page at a time (start, limit, sort), a root list by node, a path's mount
 * state and the favourites.
 */
interface ShareApi {

    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun requestFileList(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("path") path: String,
        @Query("filter") search: String,
        @Query("limit") count: Int,
        @Query("start") page: Int,
        @Query("sort") sort: String,
        @Query("dir") dir: String,
        @Query("sorts") sorts: String,
        @Query("show_hidden") show_hidden: String
    ): Response<ResponseBody>

    /** node is share, external_share, virtual_share or cifs: that root list of the box. */
    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun fetchFileList(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("node") node: String,
        @Query("type") type: String,
        @Query("showhome") showHome: Boolean,
        @Query("showrecyclebin") showRecycleBin: Boolean
    ): Response<ResponseBody>

    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun requestStat(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("path") path: String
    ): Response<ResponseBody>

    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun requestFavoriteList(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("user") user: String
    ): Response<ResponseBody>

    /** search_list: one page of a finished search's results (the list name that search_status gave). */
    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun searchList(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("searchlist") target: String?,
        @Query("page") page: Int,
        @Query("limit") pageSize: Int,
        @Query("sort") sort: String,
        @Query("dir") dir: String,
        @Query("sorts") sorts: String
    ): Response<ResponseBody>

    /** search_status: the state of search pid; its reply names the result list once there is one. */
    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun searchStatus(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long,
        @Query("page") page: Int,
        @Query("show_hidden") showHidden: Int,
        @Query("interval") interval: Int
    ): Response<ResponseBody>

    /** search_advanced: starts a search for key under path (is_path "1") or everywhere (is_path "0"). */
    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun advancedSearch(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("keyword") key: String,
        @Query("path1") path: String,
        @Query("is_path") isPath: String,
        @Query("file_type") fileType: String,
        @Query("size_type") sizeType: String,
        @Query("size_min") sizeMin: String,
        @Query("size_max") sizeMax: String,
        @Query("time_type") timeType: String,
        @Query("time_from") timeFrom: String,
        @Query("time_to") timeTo: String,
        @Query("owner") owner: String
    ): Response<ResponseBody>

    /** search_stop: stops search pid. */
    @GET(ShareFolderService.FILE_EXPLORER_CGI)
    suspend fun stopSearch(
        @Query("act") api: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long
    ): Response<ResponseBody>
}
