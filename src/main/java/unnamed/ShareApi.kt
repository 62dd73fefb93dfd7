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
}
