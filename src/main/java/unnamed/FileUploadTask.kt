/*
 * Uploads one queued item to the NAS, then decides after each outcome whether the queue should
 * retry it. executeUpload opens the item's source as an AssetFileDescriptor and tries
 * uploadWithInfo first. It falls back to the plain multipart uploadFile when the format is not
 * supported, when an earlier attempt already switched to plain mode, or when the first call
 * throws. The uploading flag and retryCount are shared by executeUpload and resume: resume maps
 * each result code to an integer, clears both fields when it gives up and sets timeoutMillis
 * before a retry. executeUpload must run before resume handles code 5028, since checkParentFolder
 * needs the context and login it stores.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri
import com.velveza.aidata.plus.utilities.exception.FormatNotSupportException
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import com.velveza.library.asustorfileaccess.login.LoginInformation
import java.io.File
import java.io.FileNotFoundException
import kotlinx.coroutines.coroutineScope
import java.util.concurrent.Callable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import org.json.JSONArray
import org.json.JSONObject

class FileUploadTask() : FileOperationTask() {
    /**
     * Stored by executeUpload; checkParentFolder returns false while either is still null.
     */
    var context: Context? = null
    var loginInformation: LoginInformation? = null
    /**
     * Counts the retries granted by retryDelay and by the 9000-style branches; cleared when resume
     * returns 1 or 2, and by cancel and release.
     */
    var retryCount: Int = 0
    /**
     * Once true, executeUpload skips uploadWithInfo and goes straight to the plain upload until
     * resume sets it back to false.
     */
    var uploading: Boolean = false

    companion object {

        // Plain multipart upload of the whole file, used when the upload with extra info fails.
        @JvmStatic
        suspend fun uploadFile(
            information: LoginInformation,
            api: NasUploadApi,
            item: UploadItem,
            descriptor: AssetFileDescriptor
        ): Any? {
            // With no file name nothing is sent and null is returned, which executeUpload turns
            // into the 9002 exception.
            val fileName = item.fileName() ?: return null
            val body = InputStreamRequestBody("multipart/form-data".toMediaType(), descriptor, BackupTaskManager)

            val paramFile = MultipartBody.Part.createFormData(
                fileName,
                fileName,
                body
            )
            val path = item.targetPath()
            val filePath = item.overwrite()
            // A modify time that is null, empty or contains a slash is sent as null, so only
            // slash-free values reach the extra field.
            val extra = item.fileModifyTime().let {
                if (it.isNullOrEmpty() || it.contains("/")) {
                    null
                } else {
                    it
                }
            }
            return api.upload(
                information.information.sid,
                path,
                filePath,
                extra,
                paramFile
            )
        }
    }

    override fun createDefaultOptions(context: Context): LoginStrategy {
        val appContext = context.applicationContext
        // Reads the next pending backup task inside a database transaction to learn the size of
        // the file about to go up.
        val appDatabase: BackupTaskEntity? = appContext?.let {
            FileAccessDatabase.getDatabase(appContext).runInTransaction(Callable { BackupTaskManager.nextPendingTask(it) })
        }

        val fileSize = appDatabase?.fileSize?.toLong()

        val extraConfig = fileSize?.let {
            super.createDefaultOptions(context).apply {
                extraConfig =
                    ExtraConfigData().apply {
                        // Files of 1000000 bytes or more get a 30000 relay delay: a size of
                        // 2500000 gives 30000, and 999999 gives 0.
                        relayDelay = if (fileSize >= 1000000L) {
                            30000L
                        } else {
                            0L
                        }
                    }
            }
        }

        // With no pending task or no size, the default options are returned without extra config.
        return extraConfig ?: super.createDefaultOptions(context)
    }

    override suspend fun execute(
        context: Context,
        information: LoginInformation,
        api: Any?,
        item: UploadItem
    ): Any? {
        return executeUpload(
            context,
            information,
            api as NasUploadApi,
            item
        )
    }

    override fun cancel() {
        retryCount = 0
    }

    override suspend fun resume(information: BackupEvent): Int {
        // A BackupTaskReader gives 0, anything else 1, 2 or 3; 3 asks for a retry after
        // timeoutMillis, while 1 and 2 come with retryCount and uploading cleared.
        return when (information) {
            is BackupTaskReader -> {
                retryCount = 0
                uploading = false
                timeoutMillis = 5000L
                0
            }

            is ResultStatus -> {
                when (information.code) {
                    // These codes return 2 at once, with no retry.
                    5025, 5045, 5011, 5605, 9011, 9003 -> {
                        retryCount = 0
                        uploading = false
                        2
                    }

                    // These codes return 1 at once, with no retry.
                    5026, 5041, 5602, 5617, 5634, 9004, 9005 -> {
                        retryCount = 0
                        uploading = false
                        1
                    }

                    5016, 5019 -> {
                        // Only 5016 records the item with UploadRules.markUnsupported; 5019 shares
                        // the rest of the branch.
                        if (information.code == 5016) {
                            UploadRules.markUnsupported(information.data as UploadItem)
                        }
                        // The first switch to plain upload costs no retry count and no delay; once
                        // plain upload is already in use, the error goes through the normal
                        // three-step retry.
                        if (uploading) {
                            retryDelay()
                        } else {
                            // retry at once, this time with the plain upload
                            uploading = true
                            timeoutMillis = 0L
                            3
                        }
                    }

                    5028 -> {
                        // If the parent folder can be created, or creation answers 50082, the
                        // upload is retried; otherwise it ends with 1.
                        if (checkParentFolder(information.data as UploadItem)) {
                            retryDelay()
                        } else {
                            retryCount = 0
                            uploading = false
                            1
                        }
                    }

                    9008, 8888, 9999, 9000 -> {
                        // Same limit as retryDelay, but the exhausted case returns 2 instead of 1:
                        // with retryCount at 3, the fourth failure gives 2.
                        if (retryCount >= 3) {
                            retryCount = 0
                            uploading = false
                            2
                        } else {
                            timeoutMillis = 5000L
                            retryCount++
                            3
                        }
                    }

                    else -> retryDelay()
                }
            }

            is ErrorResult -> {
                when (information.code) {
                    5034, 5620, 5621, 5001, 5002, 5003,
                    9203, 9204, 9205, 9206, 9208, 9209,
                    56210, 56211, 56212 -> {
                        retryCount = 0
                        uploading = false
                        2
                    }

                    9000 -> {
                        if (retryCount >= 3) {
                            retryCount = 0
                            uploading = false
                            2
                        } else {
                            timeoutMillis = 5000L
                            retryCount++
                            3
                        }
                    }

                    else -> retryDelay()
                }
            }

            // BackupEvent is open (a Java class): the queue's other events retry like an unknown
            // code, as QueuedUploadTask does.
            else -> retryDelay()
        }
    }

    // Retries up to three times, 5 s apart.
    fun retryDelay(): Int {
        // Trace: retryCount 0, 1 and 2 each return 3 and step the count up to 3; the next call
        // clears the state and returns 1.
        return if (retryCount >= 3) {
            retryCount = 0
            uploading = false
            1
        } else {
            timeoutMillis = 5000L
            retryCount++
            3
        }
    }

    override fun release() {
        retryCount = 0
    }

    /**
     * Asks the share folder repository to create the parent folder of the target path; returns
     * true on success or on error code 50082, and false otherwise.
     */
    suspend fun checkParentFolder(uploadQueueItem: UploadItem): Boolean {
        val context = this.context ?: return false
        val loginInformation = this.loginInformation ?: return false
        val filePath = uploadQueueItem.targetPath() ?: return false
        if (!filePath.contains("/")) {
            return false
        }

        // Splits at the last slash: for "/Home/Photos", lastIndex is 5, shareFolder is "/Home" and
        // fileCreateDir becomes "Photos".
        val lastIndex = filePath.lastIndexOf("/")
        val shareFolder = filePath.substring(0, lastIndex)
        val fileCreateDir = uploadQueueItem.targetPath()?.replace("$shareFolder/", "") ?: return false
        return when (
            val result = ShareFolderRepository.getInstance(context).createFolder(
                shareFolder,
                fileCreateDir,
                loginInformation.information
            )
        ) {
            is ActionSuccess<*> -> true
            is ErrorResult2 -> result.errorCode == 50082
            else -> false
        }
    }

    suspend fun executeUpload(
        context: Context,
        information: LoginInformation,
        api: NasUploadApi,
        item: UploadItem
    ): Any? {
        // Keeps the application context rather than the caller's, for the later checkParentFolder
        // call.
        this.context = context.applicationContext
        loginInformation = information

        val uri: String = item.path() ?: throw FileNotFoundException()

        // Content uris are opened as given; anything else is treated as a file path and turned
        // into a file uri; a null descriptor ends in FileNotFoundException.
        val closeable = if (uri.startsWith("content")) {
            context.contentResolver.openAssetFileDescriptor(Uri.parse(uri), "r")
        } else {
            val file = File(uri)
            context.contentResolver.openAssetFileDescriptor(Uri.fromFile(file), "r")
        } ?: throw FileNotFoundException()

        // use closes the descriptor after either upload path, including when the plain upload
        // throws.
        return closeable.use {
            val isSupport = UploadRules.isSupported(information.nasInformation, item)
            val response = try {
                // Throwing here sends control to the catch below, so an unsupported item, or one
                // already in plain mode, goes through uploadFile.
                if (!isSupport || uploading) {
                    throw FormatNotSupportException()
                }
                uploadWithInfo(
                    context,
                    information,
                    api,
                    item,
                    closeable
                ) as Response<*>?
            } catch (e: Exception) {
                // Set before the plain upload so that later executeUpload calls for this task skip
                // uploadWithInfo until resume clears the flag.
                uploading = true
                uploadFile(
                    information,
                    api,
                    item,
                    closeable
                ) as Response<*>?
            }
            // A null response, for example from an item with no file name, becomes connection
            // error 9002.
            response ?: throw VelvezaConnectionException(9002, "response lose!")
        }
    }

    suspend fun uploadWithInfo(
        context: Context,
        information: LoginInformation,
        api: NasUploadApi,
        item: UploadItem,
        descriptor: AssetFileDescriptor
    ): Any? {
        val name = item.fileName() ?: return null
        // The preview maker this upload calls (ImageUploadCoroutine in another shape) is not in
        // the build: as QueuedUploadTask does, the file goes up whole as the summary's "original"
        // part and "number" counts that one part.
        val array = JSONArray().put(JSONObject().put("type", "original").put("name", name).put("size", descriptor.length))
        val json = JSONObject().put("number", array.length()).put("file", array).toString()

        // The summary JSON goes as an "info" part with no filename and no media type; for one file
        // it holds number 1 and a single original entry carrying the descriptor's length.
        val info = MultipartBody.Part.createFormData("info", null, json.toRequestBody(null))

        val response = api.uploadSummary(
            information.information.sid,
            item.targetPath(),
            item.overwrite(),
            name,
            info,
            MultipartBody.Part.createFormData("original", name, InputStreamRequestBody("multipart/form-data".toMediaType(), descriptor, BackupTaskManager)),
            null,
            null,
            null
        )

        return response
    }
}
