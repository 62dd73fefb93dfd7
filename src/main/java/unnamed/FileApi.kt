package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Downloads of one NAS file, from a share folder (fileExplorer) or from EzSync, streamed from the
 * "Range" the caller gives ("bytes=from-to", both ends inclusive) so a download can resume.
 */
interface FileApi {
    @Streaming
    @GET("portal/apis/fileExplorer/download.cgi")
    suspend fun downloadFile(
        @Query("act") act: String,
        @Query("sid") sid: String?,
        @Query("path") path: String,
        @Query("file") fileName: String,
        @Query("total") total: String,
        @Query("mod_cntype") modContentType: String,
        @Header("Range") range: String
    ): Response<ResponseBody>?

    @Streaming
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun downloadEzSyncFile(
        @Query("act") act: String,
        @Query("sid") sid: String?,
        @Query("uid") uid: String,
        @Query("version") version: String,
        @Query("download") isDownload: Boolean,
        @Query("recycle_bin") isRecycleBin: String,
        @Header("Range") range: String
    ): Response<ResponseBody>?
}
