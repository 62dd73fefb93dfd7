package unnamed

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Uploads of phone files into a NAS folder through fileExplorer/upload.cgi: a plain multipart
 * upload, the same with a custom name (and into an EzSync folder: uploadFile), and the two-step "summary" upload that sends the original
 * with its thumbnail, exif and preview parts described by an "info" part. Overwrite is the NAS's
 * choice code as text ("0" skip, "1" overwrite, ...).
 */
interface NasUploadApi {
    @Multipart
    @POST("portal/apis/fileExplorer/upload.cgi?act=upload")
    suspend fun upload(
        @Query("sid") sid: String?,
        @Query("path") destination: String?,
        @Query("overwrite") overwrite: String?,
        @Query("mtime") modifyTime: String?,
        @Part file: MultipartBody.Part
    ): Response<ResponseBody>

    @Multipart
    @POST("portal/apis/fileExplorer/upload.cgi?act=upload")
    suspend fun uploadWithPreviews(
        @Query("sid") sid: String?,
        @Query("path") destination: String?,
        @Query("overwrite") overwrite: String?,
        @Query("custom_name") customName: String?,
        @Part info: MultipartBody.Part?,
        @Part original: MultipartBody.Part?,
        @Part thumbnail: MultipartBody.Part?,
        @Part small: MultipartBody.Part?,
        @Part large: MultipartBody.Part?
    ): Response<ResponseBody>

    @Multipart
    @POST("portal/apis/fileExplorer/upload.cgi?act=upload")
    suspend fun uploadFileInfo(
        @Query("sid") sid: String?,
        @Query("path") destination: String?,
        @Query("overwrite") overwrite: String?,
        @Query("custom_name") customName: String?,
        @Part file: MultipartBody.Part
    ): Response<ResponseBody>

    // The EzSync upload (QueuedUploadTask sends EZSYNC rows here): backupRestore/ezsync_upload.cgi
    // act=ui_upload, type=auto, into the EzSync folder parent (a uid), as the older
    // FileAccessService.uploadFileToEzSync sends it, with the session id.
    @Multipart
    @POST("portal/apis/backupRestore/ezsync_upload.cgi")
    suspend fun uploadFile(
        @Header("Connection") headOverride: String,
        @Query("act") historyStatus: String,
        @Query("sid") sid: String?,
        @Query("type") multipart: String,
        @Query("parent") destination: String?,
        @Query("overwrite") overwrite: String?,
        @Query("name") customName: String?,
        @Part file: MultipartBody.Part
    ): Response<ResponseBody>

    @Multipart
    @POST("portal/apis/fileExplorer/upload.cgi?act=upload")
    suspend fun uploadSummary(
        @Query("sid") sid: String?,
        @Query("path") destination: String?,
        @Query("overwrite") overwrite: String?,
        @Query("custom_name") customName: String?,
        @Part info: MultipartBody.Part?,
        @Part original: MultipartBody.Part?,
        @Part thumbnail: MultipartBody.Part?,
        @Part exif: MultipartBody.Part?,
        @Part preview: MultipartBody.Part?
    ): Response<ResponseBody>
}
