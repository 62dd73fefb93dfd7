/*
 * Declares the EzSync CGI calls as a Retrofit interface. Every method is a suspend call to the
 * same relative path, and the act query chooses the operation, so the caller's action string
 * decides what the NAS does, not the method name. The path has no leading slash, so Retrofit
 * resolves it under the base URL's own path, and that base URL must end in "/". Every method
 * returns the raw Response<ResponseBody>. An HTTP error status does not throw, so callers check
 * isSuccessful and parse the body themselves. A network failure comes out as an exception from the
 * suspended call.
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
 * The EzSync CGI (portal/apis/backupRestore/ezsync.cgi) as EzSyncRemoteDataSource calls it: every
 * act after device_login names the signed-in device by client_id and user. The call* forms are the
 * same acts as EzSyncRepository sends them to firmware before 3.5.1.A000, with the login's sid.
 */
interface ApiService {
    /**
     * This is the only device-scoped call that sends the sid. device_name and device_type go out
     * exactly as given, with no defaults applied here.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun deviceLogin(
        @Query("act") action: String,
        @Query("sid") sessionId: String,
        @Query("device_name") deviceName: String,
        @Query("device_type") clientType: String
    ): Response<ResponseBody>

    /**
     * This is the shape for any act that needs only the device identity; the act string alone
     * tells the two calls apart.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun simpleAction(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String
    ): Response<ResponseBody>

    /**
     * The folder goes out as uid, so a path and an item id share one parameter name on the wire.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun listParent(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") folderPath: String
    ): Response<ResponseBody>

    /**
     * page is sent as start and pageSize as limit. descending is a String passed unchanged as
     * order_by, so the caller must give the server's own spelling. A null filterMime drops keyword
     * from the URL entirely, because Retrofit omits null query values. use_filter is sent as true
     * or false.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun listFolder(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") folderPath: String,
        @Query("use_filter") useFilter: Boolean,
        @Query("start") page: Int,
        @Query("limit") pageSize: Int,
        @Query("keyword") filterMime: String?,
        @Query("sort_by") sort: String,
        @Query("order_by") descending: String
    ): Response<ResponseBody>

    /**
     * Works like listFolder plus type. type is non-null, so it is always sent, unlike keyword.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun listFolderWithType(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") folderPath: String,
        @Query("use_filter") useFilter: Boolean,
        @Query("start") page: Int,
        @Query("limit") pageSize: Int,
        @Query("keyword") filterMime: String?,
        @Query("type") type: String,
        @Query("sort_by") sort: String,
        @Query("order_by") descending: String
    ): Response<ResponseBody>

    /**
     * The recycle-bin listing adds expire_days as an Int. keyword is again left out when it is
     * null.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun listRecycleBinFolder(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") folderPath: String,
        @Query("use_filter") useFilter: Boolean,
        @Query("start") page: Int,
        @Query("limit") pageSize: Int,
        @Query("expire_days") expireDays: Int,
        @Query("keyword") filterMime: String?,
        @Query("sort_by") sort: String,
        @Query("order_by") descending: String
    ): Response<ResponseBody>

    /**
     * parentPath and folderName go out as separate query values, each percent-encoded by Retrofit,
     * rather than joined into one path here.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun createFolder(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("parent") parentPath: String,
        @Query("name") folderName: String
    ): Response<ResponseBody>

    /**
     * version is an Int here but a String in download. sharedFolderDelete is sent as real_delete,
     * true or false.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun deleteFile(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") uid: String,
        @Query("version") version: Int,
        @Query("real_delete") sharedFolderDelete: Boolean
    ): Response<ResponseBody>

    /**
     * moveFileList is a single String, so any list must already be joined into one value before
     * the call.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun moveAndMerge(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("from") fromFolderPath: String,
        @Query("move_list") moveFileList: String,
        @Query("target") targetPath: String
    ): Response<ResponseBody>

    /**
     * This is the form-encoded POST of the device-scoped calls. act, client_id and user stay in
     * the URL, while body is url-encoded into the request body as data=..., so its size does not
     * lengthen the URL.
     */
    @FormUrlEncoded
    @POST("portal/apis/backupRestore/ezsync.cgi")
    suspend fun updateMetadata(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Field("data") body: String
    ): Response<ResponseBody>

    /**
     * The parameter named version is sent as conflict_act, and it is a String, unlike the Int
     * version of deleteFile.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun restoreFile(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") uid: String,
        @Query("conflict_act") version: String
    ): Response<ResponseBody>

    /**
     * timeout is only a query value. The call still ends by the OkHttp client's own read timeout,
     * which this value does not change.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun removeFile(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") uid: String,
        @Query("version") version: Int,
        @Query("timeout") timeout: Int
    ): Response<ResponseBody>

    /**
     * uid is an Int here, unlike the String uid of the other calls, so it goes out as a decimal
     * number.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun cleanRecycleBin(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") uid: Int
    ): Response<ResponseBody>

    @Streaming
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun download(
        @Query("act") action: String,
        @Query("client_id") clientId: String,
        @Query("user") userToken: String,
        @Query("uid") uid: String,
        @Query("version") version: String,
        @Query("recycle_bin") recycleBin: Boolean,
        @Query("enter_recursive") enterRecursive: Boolean,
        @Query("new_name") newName: String,
        @Query("refresh_cover") refreshCover: Boolean,
        @Query("low_priority") lowPrioirty: Boolean,
        @Query("wait_timeout") downloadTimeout: Int
    ): Response<ResponseBody>

    /**
     * The call* forms carry the login's sid in place of client_id and user. This one sends only
     * act and sid.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callSimple(@Query("act") action: String, @Query("sid") sid: String): Response<ResponseBody>

    /**
     * Works like listParent, but names the session by sid.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callList(@Query("act") action: String, @Query("sid") sid: String, @Query("uid") uid: String): Response<ResponseBody>

    /**
     * Follows the same rules as listFolder: keyword is dropped when null, and page and descending
     * go out as start and order_by.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callListFolder(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("uid") uid: String,
        @Query("use_filter") useFilter: Boolean,
        @Query("start") page: Int,
        @Query("limit") pageSize: Int,
        @Query("keyword") keyword: String?,
        @Query("sort_by") sort: String,
        @Query("order_by") descending: String
    ): Response<ResponseBody>

    /**
     * Works like callListFolder plus a type that is always sent.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callListFolderTyped(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("uid") uid: String,
        @Query("use_filter") useFilter: Boolean,
        @Query("start") page: Int,
        @Query("limit") pageSize: Int,
        @Query("keyword") keyword: String?,
        @Query("type") type: String,
        @Query("sort_by") sort: String,
        @Query("order_by") descending: String
    ): Response<ResponseBody>

    /**
     * Works like listRecycleBinFolder, but names the session by sid.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callRecycleBinFolder(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("uid") uid: String,
        @Query("use_filter") useFilter: Boolean,
        @Query("start") page: Int,
        @Query("limit") pageSize: Int,
        @Query("expire_days") expireDays: Int,
        @Query("keyword") keyword: String?,
        @Query("sort_by") sort: String,
        @Query("order_by") descending: String
    ): Response<ResponseBody>

    /**
     * Sends the same three values as moveAndMerge, here in the order target, move_list, from.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callMove(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("target") target: String,
        @Query("move_list") moveList: String,
        @Query("from") from: String
    ): Response<ResponseBody>

    /**
     * As in restoreFile, the argument named version goes out as conflict_act.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callRestore(@Query("act") action: String, @Query("sid") sid: String, @Query("uid") uid: String, @Query("conflict_act") version: String): Response<ResponseBody>

    /**
     * Sends the same parent and name query values as createFolder.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callCreate(@Query("act") action: String, @Query("sid") sid: String, @Query("parent") parent: String, @Query("name") name: String): Response<ResponseBody>

    /**
     * realDelete is sent as real_delete, true or false, and version as an Int.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callDelete(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("uid") uid: String,
        @Query("version") version: Int,
        @Query("real_delete") realDelete: Boolean
    ): Response<ResponseBody>

    /**
     * As in removeFile, timeout does not change the HTTP client's own timeouts.
     */
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callRemoveFromRecycleBin(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("uid") uid: String,
        @Query("version") version: Int,
        @Query("timeout") timeout: Int
    ): Response<ResponseBody>

    /**
     * Only act and sid stay in the URL. body travels form-encoded as data.
     */
    @FormUrlEncoded
    @POST("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callUpdateMetadata(@Query("act") action: String, @Query("sid") sid: String, @Field("data") body: String): Response<ResponseBody>

    /**
     * Streamed like download: the caller must read and close the body.
     */
    @Streaming
    @GET("portal/apis/backupRestore/ezsync.cgi")
    suspend fun callDownload(
        @Query("act") action: String,
        @Query("sid") sid: String,
        @Query("uid") uid: String,
        @Query("version") version: String,
        @Query("recycle_bin") recycleBin: Boolean,
        @Query("enter_recursive") enterRecursive: Boolean,
        @Query("new_name") newName: String,
        @Query("refresh_cover") refreshCover: Boolean,
        @Query("low_priority") lowPriority: Boolean,
        @Query("wait_timeout") waitTimeout: Int
    ): Response<ResponseBody>
}
