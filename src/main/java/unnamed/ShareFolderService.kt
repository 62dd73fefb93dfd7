/*
 * Declares the Retrofit suspend calls accepted by the NAS file explorer, thumbnail download and
 * recycle bin CGIs. Each call returns the raw Response, so the caller handles status and body.
 * Every call except updateFileTime takes act and sid as query parameters, and the rest vary by
 * operation. Long-running tasks are followed through separate progress calls, each keyed by a pid.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The NAS file explorer CGI as the share-folder request executor calls it: every call hands back
 * the raw response, whose JSON (or thumbnail bytes) the executor's parsers read. File lists go as
 * one "file" form field, paths joined with "///".
 */
interface ShareFolderService {

    /**
     * getAll and getBasic send identical query parameters to the same path, so only the act value
     * the caller passes makes them differ. pvd_id goes out as text.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun getAll(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pvd_id") pvdId: String
    ): Response<ResponseBody>

    /**
     * The server can tell this apart from getAll only by act.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun getBasic(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pvd_id") pvdId: String
    ): Response<ResponseBody>

    /**
     * total goes out as a decimal query value beside path and file_path. Retrofit percent-encodes
     * each query value, so callers pass raw paths.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun getProperties(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String,
        @Query("total") total: Int,
        @Query("file_path") filePath: String
    ): Response<ResponseBody>

    /**
     * Polls the properties task that the pid names. The pid goes out as a decimal Long.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun getPropertiesProgress(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long
    ): Response<ResponseBody>

    @Streaming
    @GET(DOWNLOAD_CGI)
    suspend fun getThumbnail(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String,
        @Query("preferred_short_side_length") size: String,
        @Query("wait_for_generating") waitForGenerating: Boolean,
        @Query("ignore_system_thumbnailing_schedule") ignoreSchedule: Boolean
    ): Response<ResponseBody>

    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    suspend fun moveFiles(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("total") total: Int,
        @Field("file") files: String,
        @Query("overwrite") overwrite: Int,
        @Query("dest_path") destination: String
    ): Response<ResponseBody>

    /**
     * src_path is nullable. Retrofit leaves a null query value out of the URL entirely, so the
     * parameter is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    suspend fun copyFiles(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("total") total: Int,
        @Field("file") files: String,
        @Query("overwrite") overwrite: Int,
        @Query("dest_path") destination: String,
        @Query("src_path") sourcePath: String?
    ): Response<ResponseBody>

    /** act is copy_cancel: stops the copy task pid. */
    @GET(FILE_EXPLORER_CGI)
    suspend fun cancelCopy(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long
    ): Response<ResponseBody>

    /** act is copy_progress or move_progress. */
    @GET(FILE_EXPLORER_CGI)
    suspend fun getCopyMoveProgress(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long
    ): Response<ResponseBody>

    /**
     * Polls a delete task by pid, in the same shape as the other progress calls.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun deleteProgress(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long
    ): Response<ResponseBody>

    /**
     * Polls by pid, in the same shape as deleteProgress.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun getExtractCompressProcess(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("pid") pid: Long
    ): Response<ResponseBody>

    /**
     * Only files travels in the form body. password and target_filename are left out of the query
     * when null, and level, format and mode are passed through unchecked.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    suspend fun compressFile(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("total") total: Int,
        @Field("file") files: String,
        @Query("dest_path") destination: String,
        @Query("level") level: Int,
        @Query("type") format: String,
        @Query("password") password: String?,
        @Query("target_filename") targetFilename: String?,
        @Query("mode") mode: Int
    ): Response<ResponseBody>

    /**
     * Unlike compressFile this is a plain GET, so the single source file goes in the query as
     * src_file next to path. A null password is left out.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun extractFile(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("total") total: Int,
        @Query("path") path: String,
        @Query("src_file") file: String,
        @Query("type") type: String,
        @Query("dest_path") destination: String,
        @Query("password") password: String?,
        @Query("overwrite") overwrite: Int,
        @Query("filesize") fileSize: Long
    ): Response<ResponseBody>

    /**
     * is_hidden is sent as true or false alongside dest_folder and dest_path.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun createDirectory(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("dest_folder") folderName: String,
        @Query("dest_path") folderPath: String,
        @Query("is_hidden") hidden: Boolean
    ): Response<ResponseBody>

    /**
     * file and file_hex both go in the form body as separate fields. Only total stays in the query
     * with act and sid.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    suspend fun deleteFiles(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("total") total: Int,
        @Field("file") files: String,
        @Field("file_hex") filesHex: String
    ): Response<ResponseBody>

    /**
     * Favorites are addressed by path alone. addFavorite and deleteFavorites share this exact
     * shape, so act decides which one runs.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun addFavorite(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String
    ): Response<ResponseBody>

    /**
     * Adds name to the path-only shape of addFavorite.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun editFavorite(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String,
        @Query("name") name: String
    ): Response<ResponseBody>

    /**
     * Same request shape as addFavorite.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun deleteFavorites(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String
    ): Response<ResponseBody>

    /**
     * act is fixed in the path's own query string, and Retrofit appends path, sid and mtime after
     * it. For that reason this call takes no act argument.
     */
    @GET("$FILE_EXPLORER_CGI?act=update_file_time")
    suspend fun updateFileTime(
        @Query("path") path: String,
        @Query("sid") sid: String,
        @Query("mtime") fileTime: Long
    ): Response<ResponseBody>

    /** act is empty (a share's recycle bin, by name) or empty_my_home. */
    @GET(RECYCLE_BIN_CGI)
    suspend fun emptyTrash(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("name") name: String
    ): Response<ResponseBody>

    /**
     * Only files is form-encoded. option goes in the query as an integer.
     */
    @FormUrlEncoded
    @POST(FILE_EXPLORER_CGI)
    suspend fun restoreFiles(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Field("file") files: String,
        @Query("option") option: Int
    ): Response<ResponseBody>

    /**
     * current_filename_hex is sent beside the plain current_filename and target_filename, all as
     * query values.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun renameFile(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String,
        @Query("current_filename") currentFilename: String,
        @Query("target_filename") targetFilename: String,
        @Query("current_filename_hex") currentFilenameHex: String
    ): Response<ResponseBody>

    /**
     * Sends one path under the act the caller gives, and returns the response body unparsed.
     */
    @GET(FILE_EXPLORER_CGI)
    suspend fun checkPath(
        @Query("act") act: String,
        @Query("sid") sid: String,
        @Query("path") path: String
    ): Response<ResponseBody>

    /**
     * Each path begins with a slash, so Retrofit resolves it against the base URL's host and drops
     * any path the base URL carries.
     */
    companion object {
        const val FILE_EXPLORER_CGI = "/portal/apis/fileExplorer/fileExplorer.cgi"
        // Only getThumbnail uses this download path. Every other file call goes to
        // FILE_EXPLORER_CGI.
        const val DOWNLOAD_CGI = "/portal/apis/fileExplorer/download.cgi"
        // Only emptyTrash uses the recycle bin path.
        const val RECYCLE_BIN_CGI = "/portal/apis/settings/recyclebin.cgi"
    }
}
