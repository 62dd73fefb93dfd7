/*
 * Uploads one backup file to the NAS together with its generated previews in a single multipart
 * request. A preview maker is built from the task's path, file name, descriptor and timestamp. Its
 * image, thumbnail, small and large entries are described in a JSON info part holding a count and
 * an array, and the matching parts follow that info part in the call. The request goes to the
 * login's address with its session id, the task's target path, overwrite flag and file name.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.library.asustorfileaccess.login.LoginInformation
import kotlinx.coroutines.coroutineScope
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import org.json.JSONArray
import org.json.JSONObject

/*
 * The summary upload of a backup file with its generated previews, moved out of BackupUploader:
 * it stays out of the build until the preview maker it calls (ImageUploadCoroutine in this shape,
 * and the NAS check shouldUseVideoThumbnail) exists; QueuedUploadTask waits on the same piece.
 */
suspend fun BackupUploader.uploadFileList(
        context: Context,
        fileBackupTask: FileBackupTask,
        loginInformation: LoginInformation,
        client: OkHttpClient?,
        afd: AssetFileDescriptor,
    ): Response<ResponseBody>? {
        // A task without a file name sends nothing, and the function returns null.
        return fileBackupTask.fileName?.let { _fileName ->
            // Prepare the upload parts for the file
            val timestamp = timestampSeconds(fileBackupTask)
            // coroutineScope hands back the preview maker only after any coroutines started inside
            // its block have finished.
            val fileUploadCoroutine =
                coroutineScope {
                    ImageUploadCoroutine(
                        context,
                        fileBackupTask.path,
                        _fileName,
                        afd,
                        timestamp,
                    )
                }
            // Build the file list description
            val jsonArray = JSONArray()
            // Each entry is listed only when present, so number always equals the array length;
            // for example, with no thumbnail and no small preview the count is 2.
            val img = fileUploadCoroutine.imageInfo()
            if (img != null) {
                jsonArray.put(img)
            }
            val thumbnail = fileUploadCoroutine.thumbnailInfo()
            if (thumbnail != null) {
                jsonArray.put(thumbnail)
            }
            val small = fileUploadCoroutine.smallInfo()
            if (small != null) {
                jsonArray.put(small)
            }
            val large = fileUploadCoroutine.largeInfo()
            if (large != null) {
                jsonArray.put(large)
            }
            val jsonObject =
                JSONObject()
                    .put("number", jsonArray.length())
                    .put("file", jsonArray)
            val infoPart = MultipartAndPngUtils.createInfoPart(jsonObject.toString())

            // The passed client is used when given, otherwise ApiFactory.baseClient.
            ApiFactory.create(
                loginInformation.information.ipUrl,
                NasUploadApi::class.java,
                client ?: ApiFactory.baseClient,
            )
                .uploadWithPreviews(
                    loginInformation.information.sid,
                    fileBackupTask.targetPath,
                    fileBackupTask.overwrite,
                    fileBackupTask.fileName,
                    infoPart,
                    fileUploadCoroutine.imagePart(),
                    fileUploadCoroutine.thumbnailPart(),
                    fileUploadCoroutine.smallPart(),
                    fileUploadCoroutine.largePart(),
                )
        }
    }

