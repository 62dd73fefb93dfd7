/*
 * Uploads one queued file to the NAS and turns the queue's result events into numeric actions,
 * keeping per-item retry state between calls. execute opens the item's file and picks a route in
 * uploadWithRetry. EZSYNC items go straight to multipart. Other items first check whether the
 * target already exists, then try the summary upload and fall back to the plain upload. resume
 * maps event codes through retryAfterFixedDelay or retryWithBackoff, which set the inherited
 * timeoutMillis. isRetrying links resume to uploadFileWithCheck, so a summary failure makes the
 * next attempt use the plain route.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor
import androidx.core.net.toUri

import com.velveza.aidata.plus.utilities.exception.FormatNotSupportException
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.ShareTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import com.velveza.library.asustorfileaccess.login.LoginInformation

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable

import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Response

/**
 * Upload task that sends a summary upload (original, thumbnail, EXIF, preview)
 * when the NAS supports it and falls back to a plain upload otherwise.
 */
class QueuedUploadTask : FileOperationTask() {
    /**
     * Consecutive retries for the current item. Both retry helpers stop at 10 and reset it to 0,
     * and most final branches in resume also reset it, so the next item starts from zero.
     */
    private var retryCount = 0

    // for Summary API state machine
    private var isRetrying = false

    /**
     * Reads the size of the next pending task, not of any item passed in. If the context has no
     * application context, or no task is pending, or its fileSize is null, the default options
     * come back without extraConfig.
     */
    override fun createDefaultOptions(context: Context): LoginStrategy {
        val size = context.applicationContext
            ?.let {
                FileAccessDatabase.getInstance(it)
                    .runInTransaction(Callable { UploadManager.nextPendingTask(it) })
            }?.fileSize?.toLong()

        // Worked example: a fileSize of 2_500_000 gives a relayDelay of 30_000, and 999_999 gives
        // 0.
        if (size != null) {
            return super.createDefaultOptions(context).also {
                it.extraConfig = ExtraConfigData().apply {
                    // Files of 1 MB or more get a 30 s relay delay
                    relayDelay = if (size >= 1_000_000L) 30_000L else 0L
                }
            }
        }

        return super.createDefaultOptions(context)
    }

    override suspend fun execute(
        context: Context,
        information: LoginInformation,
        api: Any?,
        uploadItem: UploadItem
    ): Any? {
        // The cast fails with an exception if api is null or is not a NasUploadApi.
        return uploadWithRetry(context, information, api as NasUploadApi, uploadItem)
    }

    override fun cancel() {
        retryCount = 0
    }

    /**
     * Returns 0 for BackupTaskReader. Every other event returns 1, 2 or 3, chosen directly or
     * through the two retry helpers. Codes that share a helper behave the same and differ only in
     * which list they sit in.
     */
    override suspend fun resume(event: BackupEvent): Int {
        val action = when (event) {
            is BackupTaskReader -> {
                retryCount = 0
                isRetrying = false
                // A BackupTaskReader event fully resets the retry state, so the following item
                // begins with summary uploads and a 5 s timeout.
                timeoutMillis = 5000L

                0
            }

            is ResultStatus -> {
                when (event.code) {
                    5000,
                    5053 -> {
                        retryWithBackoff()
                    }

                    8888,
                    9999 -> {
                        retryWithBackoff()
                    }

                    5605,
                    9003,
                    9011 -> {
                        retryCount = 0
                        2
                    }

                    5025, 5026 -> {
                        retryCount = 0
                        1
                    }

                    9005,
                    5028,
                    5011,
                    9004,
                    5041,
                    5634,
                    5617,
                    5602 -> {
                        retryCount = 0

                        1
                    }

                    5045 -> {
                        retryCount = 0
                        2
                    }

                    5016,
                    5019 -> {
                        // Only 5016 passes the item to markUnsupported. This assumes event.data is
                        // an UploadItem, otherwise the cast throws. 5019 shares the retry handling
                        // without that step.
                        if (event.code == 5016) {
                            UploadRules.markUnsupported(event.data as UploadItem)
                        }

                        if (isRetrying) {
                            retryAfterFixedDelay()
                        } else {
                            // The first 5016/5019 returns 3 with a zero timeout and does not count
                            // as a retry. Because isRetrying is now true, uploadFileWithCheck goes
                            // straight to the plain upload. A second hit in the same item counts
                            // as a normal fixed-delay retry.
                            isRetrying = true
                            timeoutMillis = 0L
                            3
                        }
                    }

                    9000 -> retryWithBackoff()

                    9008 -> retryWithBackoff()

                    9200 -> {
                        retryAfterFixedDelay()
                    }

                    9013,
                    9014,
                    9016,
                    9017,
                    9009,
                    5301 -> {
                        retryAfterFixedDelay()
                    }

                    else -> {
                        retryAfterFixedDelay()
                    }
                }
            }

            is ErrorResult -> {
                when (event.code) {
                    5302,
                    5303,
                    9207,
                    9210,
                    9200,
                    9201 -> {
                        retryAfterFixedDelay()
                    }

                    5001,
                    5002,
                    5003,
                    5620,
                    5621,
                    9203,
                    9204,
                    9205,
                    9206,
                    9208,
                    9209,
                    56210,
                    56211,
                    56212 -> {
                        retryCount = 0
                        2
                    }

                    9000 -> retryWithBackoff()

                    5034 -> {
                        retryCount = 0
                        2
                    }

                    5006 -> {
                        retryAfterFixedDelay()
                    }

                    9001,
                    9002 -> {
                        retryAfterFixedDelay()
                    }

                    3001 -> retryAfterFixedDelay()

                    else -> retryAfterFixedDelay()
                }
            }

            // BackupEvent is open here (a Java class), so the queue's other events need a branch:
            // they retry like an unknown code.
            else -> retryAfterFixedDelay()
        }
        // An item that ends (anything but a retry, 3) clears the fallback, so the next item tries
        // the summary upload again.
        if (action != 3) isRetrying = false
        return action
    }

    override fun release() {
        retryCount = 0
    }

    /**
     * Allows 10 retries at 5 s each. The 11th call resets the counter and returns 1.
     */
    private fun retryAfterFixedDelay(): Int {
        return if (retryCount < 10) {
            timeoutMillis = 5000L
            retryCount++

            3
        } else {
            retryCount = 0
            1
        }
    }

    /**
     * Same cap as retryAfterFixedDelay, but gives up with 2 instead of 1.
     */
    private fun retryWithBackoff(): Int {
        return if (retryCount < 10) {
            // With counts 0–4 the wait is 5 s, and with counts 5–9 it is 5 min. After ten retries
            // the next call resets the count and returns 2.
            timeoutMillis = if (retryCount >= 5) 5 * 60_000L else 5000L
            retryCount++

            3
        } else {
            retryCount = 0
            2
        }
    }

    @Throws(IOException::class)
    private suspend fun uploadWithRetry(
        context: Context,
        information: LoginInformation,
        api: NasUploadApi,
        uploadItem: UploadItem
    ): Response<*> {
        // Paths starting with "content" are parsed as URIs. Any other path is treated as a local
        // file. A null path leaves the descriptor null and ends in FileNotFoundException.
        val assetFileDescriptor = uploadItem.path()?.let {
            if (it.startsWith("content")) {
                context.contentResolver.openAssetFileDescriptor(it.toUri(), "r")
            } else {
                context.contentResolver.openAssetFileDescriptor(File(it).toUri(), "r")
            }
        }

        if (assetFileDescriptor != null) {
            // use closes the descriptor once the suspending upload call returns, so the request
            // body has to be read inside this block.
            return assetFileDescriptor.use {
                // if is ez sync , upload with multipart always.
                val response = if ("EZSYNC" == uploadItem.cloudType()) {
                    uploadFileAsMultipart(information, api, uploadItem, it)
                } else {
                    // if is normal sync , check folder is exist target folder
                    uploadFileWithCheck(context, information, api, uploadItem, it)
                }
                // A null response, which happens when the item has no file name, becomes a
                // connection exception with code 9002.
                response ?: throw VelvezaConnectionException(9002, "response lose!")
            }
        } else {
            throw FileNotFoundException()
        }
    }

    private suspend fun uploadFileWithCheck(
        context: Context,
        information: LoginInformation,
        api: NasUploadApi,
        uploadItem: UploadItem,
        assetFileDescriptor: AssetFileDescriptor
    ): Response<*>? {
        val version = information.nasInformation?.version
        // The existence check runs only for non-overwrite items and only when the version test
        // passes. Otherwise the upload goes ahead directly.
        if (uploadItem.overwrite() == "0" && AppUtils.isNewerVersion("5.1.1.A000", version)) {
            val isExistDir = ShareFolderRepository.getInstance(context).checkIfFileExist(
                ApiServiceFactory.joinPath(
                    uploadItem.targetPath(),
                    "/",
                    uploadItem.fileName()
                ),
                information.information,
                information.nasInformation
            )

            when (isExistDir) {
                is ActionSuccess<*> -> {
                    // When the check reports true, the method fakes a success response with body
                    // {"success":true} and sends nothing. Failed checks and false results fall
                    // through to the upload.
                    if (isExistDir.data as Boolean) {
                        // 資料夾存在，回傳 200
                        val responseJson = JSONObject()
                        responseJson.put("success", true)
                        return Response.success(
                            responseJson.toString()
                                .toResponseBody("application/json; charset=utf-8".toMediaType())
                        )
                    }
                }

                else -> {}
            }
        }

        val isSupportMultipleUpload = UploadRules.isSupported(information.nasInformation, uploadItem)

        // The exception thrown here and any failure from sendUploadSummary both end in the catch
        // below, so either way the file goes up through uploadFileInfo.
        try {
            // Summary upload not supported or already failed: use the plain upload
            if (!isSupportMultipleUpload || isRetrying) {
                throw FormatNotSupportException()
            }

            // 兩步驟上傳流程
            return sendUploadSummary(context, information, api, uploadItem, assetFileDescriptor)
        } catch (exception: Exception) {
            // 備援方案：傳統上傳方式
            if (isSupportMultipleUpload) isRetrying = true
            // isRetrying is set only when the summary route was supported, so the next attempt on
            // this item skips the summary until resume clears the flag. A null file name yields a
            // null response.
            return uploadItem.fileName()?.let {
                api.uploadFileInfo(
                    sid = information.information.sid,
                    destination = uploadItem.targetPath(),
                    overwrite = uploadItem.overwrite(),
                    customName = getFileName(uploadItem),
                    file = MultipartBody.Part.createFormData(
                        it,
                        it,
                        InputStreamRequestBody("multipart/form-data".toMediaType(), assetFileDescriptor, if (uploadItem is ShareTaskEntity) ShareTaskWorker else UploadManager)
                    )
                )
            }
        }
    }

    private suspend fun uploadFileAsMultipart(
        information: LoginInformation,
        api: NasUploadApi,
        uploadItem: UploadItem,
        assetFileDescriptor: AssetFileDescriptor,
    ): Response<*>? {
        // Without a file name the part cannot be named. The null result then becomes the 9002
        // exception in uploadWithRetry.
        val fileName = uploadItem.fileName() ?: return null

        // Unlike the other routes, this call always uses multipart "auto" and a "close" header
        // override, and skips both the existence check and the summary.
        return api.uploadFile(
            headOverride = "close",
            historyStatus = "ui_upload",
            sid = information.information.sid,
            multipart = "auto",
            destination = uploadItem.targetPath(),
            overwrite = uploadItem.overwrite(),
            customName = getFileName(uploadItem),
            file = MultipartBody.Part.createFormData(
                fileName,
                fileName,
                InputStreamRequestBody("multipart/form-data".toMediaType(), assetFileDescriptor, if (uploadItem is ShareTaskEntity) ShareTaskWorker else UploadManager)
            )
        )
    }

    private suspend fun sendUploadSummary(
        context: Context,
        information: LoginInformation,
        api: NasUploadApi,
        uploadItem: UploadItem,
        assetFileDescriptor: AssetFileDescriptor,
    ): Response<*>? {
        // The summary parts (original, thumbnail, EXIF, preview) have no builder here
        // (ImageUploadCoroutine has another shape): the file goes up whole in the summary's
        // "original" part, as the backup's plain upload sends it, and "number" counts that one part.
        val fileName = uploadItem.fileName() ?: return null
        // The size is the descriptor's length, which AssetFileDescriptor reports as UNKNOWN_LENGTH
        // (-1) when it cannot tell.
        val original = JSONObject().put("type", "original").put("name", fileName)
            .put("size", assetFileDescriptor.length)
        // For a file "a.jpg" of 2048 bytes the info part reads
        // {"number":1,"file":[{"type":"original","name":"a.jpg","size":2048}]}.
        val uploadSummaryJson = JSONObject().put("number", 1).put("file", JSONArray().put(original)).toString()
        // The info part has no file name and no media type; only its JSON text is sent.
        val mPartInfo = MultipartBody.Part.createFormData("info", null, uploadSummaryJson.toRequestBody(null))
        return api.uploadSummary(
            sid = information.information.sid,
            destination = uploadItem.targetPath(),
            overwrite = uploadItem.overwrite(),
            customName = getFileName(uploadItem),
            info = mPartInfo,
            original = MultipartBody.Part.createFormData(
                "original",
                fileName,
                InputStreamRequestBody("multipart/form-data".toMediaType(), assetFileDescriptor, if (uploadItem is ShareTaskEntity) ShareTaskWorker else UploadManager)
            ),
            thumbnail = null,
            exif = null,
            preview = null
        )
    }

    companion object {

        /**
         * Used as customName on every route. "a.jpg" stays "a.jpg", while "" and "dir/" become
         * null.
         */
        private fun getFileName(task: UploadItem): String? {
            return task.fileName()?.takeIf {
                it.isNotEmpty() && !it.endsWith("/")
            }
        }
    }
}
