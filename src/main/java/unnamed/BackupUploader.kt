package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.text.TextUtils
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.aidata.plus.utilities.exception.FormatNotSupportException
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.login.LoginInformation
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * Uploads backup files to the NAS, either as a single file or as a file list
 * together with generated preview parts.
 */
class BackupUploader {

    var startTime: Long = 0
    var retryCount = 0

    /**
     * Set once an upload has fallen back to the single-file upload. While it is unset,
     * error code 5019 is reported as 5016.
     */
    var uploadStarted = false

    /**
     * Uploads the file of [fileBackupTask] and turns the server response into a task result.
     */
    suspend fun backupFile(
        context: Context,
        loginInformation: LoginInformation,
        client: OkHttpClient?,
        fileBackupTask: FileBackupTask,
    ): FileBackupTaskBase {
        // A path starting with "content" is parsed as a content URI; any other path is treated as
        // a local file path.
        val imagePath = fileBackupTask.path
        val assetFileDescriptor =
            (if (imagePath.startsWith("content")) {
                context.contentResolver.openAssetFileDescriptor(Uri.parse(imagePath), "r")
            } else {
                context.contentResolver.openAssetFileDescriptor(Uri.fromFile(File(imagePath)), "r")
            }) ?: throw FileNotFoundException()

        // The descriptor is closed when this block ends, so either upload has to finish reading it
        // before it returns. A null response from either path becomes error 9002.
        val response = assetFileDescriptor.use { afd ->
            val previewSupported = shouldUseVideoThumbnail(loginInformation.nasInformation, fileBackupTask.fileName, fileBackupTask.hostId, fileBackupTask.account, fileBackupTask.targetPath)
            (try {
                // Throwing here sends control to the single-file fallback in the catch. Once
                // uploadStarted is set, every later call on this instance skips the file-list
                // upload.
                if (!previewSupported || uploadStarted) {
                    throw FormatNotSupportException()
                }
                uploadFileList(context, fileBackupTask, loginInformation, client, afd)
            } catch (e: Exception) {
                // Any exception from uploadFileList, not only unsupported formats, switches this
                // instance to single-file uploads for good.
                uploadStarted = true
                uploadFile(fileBackupTask, loginInformation, client, afd)
            }) ?: throw VelvezaConnectionException(9002, "response lose!")
        }
        return when (val result = RequestExecutor.instance.execute(response, RetryPolicy(2, null, 18))) {
            is ApiSuccess -> {
                FileBackupTaskSucceeded(fileBackupTask)
            }

            is ApiFailure -> {
                // Until a fallback upload has happened, error 5019 is reported as 5016.
                val uploadErrorCode = result.code
                val responseUploadErrorCode = if(!uploadStarted && uploadErrorCode == 5019) 5016 else uploadErrorCode
                val errorUiModel =
                    ApiError(responseUploadErrorCode, result.message)
                FileBackupTaskHolder(fileBackupTask, errorUiModel)
            }
        }
    }

    /**
     * Returns 3 on three calls in a row, then 1 on the fourth, which also resets the count.
     * Starting from 0 the results are 3, 3, 3, 1, 3, and so on.
     */
    fun nextAttempt(): Int {
        return if (retryCount >= 3) {
            retryCount = 0
            1
        } else {
            retryCount++
            3
        }
    }

    suspend fun uploadFile(
        fileBackupTask: FileBackupTask,
        loginInformation: LoginInformation,
        client: OkHttpClient?,
        afd: AssetFileDescriptor,
    ): Response<ResponseBody>? {
        // With no file name nothing is sent and null is returned, which the caller reports as
        // 9002.
        fileBackupTask.fileName?.let { _fileName ->
            val fileBody = "multipart/form-data".toMediaTypeOrNull()
            val requestFile = InputStreamRequestBody(fileBody, afd)

            val body =
                MultipartAndPngUtils.createFormDataPart(_fileName, _fileName, requestFile)
            return ApiFactory.create(
                loginInformation.information.ipUrl,
                NasUploadApi::class.java,
                client ?: ApiFactory.baseClient,
            )
                .upload(
                    loginInformation.information.sid,
                    fileBackupTask.targetPath,
                    fileBackupTask.overwrite,
                    timestampSeconds(fileBackupTask),
                    body,
                )
        }
        return null
    }

    suspend fun uploadFileList(
        context: Context,
        fileBackupTask: FileBackupTask,
        loginInformation: LoginInformation,
        client: OkHttpClient?,
        afd: AssetFileDescriptor,
    ): Response<ResponseBody>? {
        // With no file name this returns null and sends no request.
        return fileBackupTask.fileName?.let { _fileName ->
            // Prepare the upload parts for the file
            val timestamp = timestampSeconds(fileBackupTask)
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
            // Only the parts that exist are described, so "number" always equals the number of
            // entries in "file".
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
            // For example, with only the image and the thumbnail present this gives number 2 and
            // two entries in "file".
            val jsonObject =
                JSONObject()
                    .put("number", jsonArray.length())
                    .put("file", jsonArray)
            val infoPart = MultipartAndPngUtils.createInfoPart(jsonObject.toString())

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

    companion object {
        /**
         * Converts milliseconds to whole seconds, for example "1700000000999" to "1700000000". A
         * null, empty or non-digit value gives null. A digit string beyond the Long range makes
         * toLong throw.
         */
        fun timestampSeconds(fileBackupTask: FileBackupTask): String? =
            fileBackupTask.fileModifyTime
                ?.takeIf { it.isNotEmpty() && TextUtils.isDigitsOnly(it) }
                ?.let { (it.toLong() / 1000).toString() }
    }
}
