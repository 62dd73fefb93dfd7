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
import okhttp3.MultipartBody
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
            // The summary upload with generated previews (uploadFileList, BackupPreviewUpload.kt)
            // waits on the preview maker that is not in the source; every file goes up whole.
            uploadStarted = true
            uploadFile(fileBackupTask, loginInformation, client, afd) ?: throw VelvezaConnectionException(9002, "response lose!")
        }
        return when (val result = ResponseParser.handleResponse(response) { it }) {
            is ActionSuccess<*> -> {
                FileBackupTaskSucceeded(fileBackupTask)
            }

            else -> {
                result as ErrorResult2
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
                MultipartBody.Part.createFormData(_fileName, _fileName, requestFile)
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
