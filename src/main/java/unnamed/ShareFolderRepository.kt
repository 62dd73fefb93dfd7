/*
 * Wraps the NAS file-explorer calls used by the share-folder screens behind one shared repository.
 * Each suspend method picks a collaborator: the RequestExecutor in apiClient, the
 * ShareFolderSearchRepository in keysetManager, the UploadTaskBuilder in aead, or the static
 * ShareFolderListing and ShareFolderFileOperations helpers. It passes that collaborator either
 * AppConfig.loginInfo or a login entity from the caller, and runs the call inside guard. A null
 * answer becomes a connection exception with a code for that operation, which guard turns into an
 * ErrorResult2. The companion builds the single instance, wiring the upload builder back to it,
 * and builds download.cgi URLs from the session id and firmware version.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkSpec
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderContentData
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.net.URL
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import java.util.ArrayList
import java.util.HashMap

/**
 * The share folders' repository: each call goes to the current login (AppConfig.loginInfo) and
 * answers ActionSuccess or ErrorResult2. Its slots: context the application, apiClient the
 * RequestExecutor, keysetManager the ShareFolderSearchRepository, masterKeyUri the transfer hand-off
 * (ShareFolderTransferHandoff), aead the upload task builder (UploadTaskBuilder). Each method casts the slot it reads to the type it needs.
 */
class ShareFolderRepository(
    @JvmField var context: Any?,
    @JvmField var loginInfo: Any?,
    @JvmField var apiClient: Any?,
    @JvmField var masterKeyUri: Any?,
    @JvmField var aead: Any?,
    @JvmField var keysetManager: Any?,
    @JvmField var keysetHandle: Any?
) {

    /**
     * Leaves every slot null. Each method that reads apiClient, keysetManager or aead then finds
     * null and answers its own error code; getInstance fills these slots.
     */
    constructor() : this(null, null, null, null, null, null, null)


    /**
     * The Int is ignored, so the result is the same as with the no-argument constructor.
     */
    constructor(ignored: Int) : this(null, null, null, null, null, null, null)

    // Maps any failure of a remote call to an ApiError result.
    private inline fun guard(block: () -> Any): Any {
        // Failures are turned into ApiError values instead of being rethrown. An
        // VelvezaConnectionException keeps its own error code. Any other Exception is reported with
        // code 8888 and its message; cancellation and any Error are rethrown.
        return try {
            // Because guard is inline, the block may call suspend functions. A ClassCastException
            // from the as casts inside a block lands in the Exception branch and answers 8888.
            block()
        } catch (e: VelvezaConnectionException) {
            ErrorResult2(e.errorCode, e.message)
        } catch (e: kotlin.coroutines.cancellation.CancellationException) {
            // This clause must stay above the Exception clause. CancellationException is itself an
            // Exception, so moving it down would turn a cancelled coroutine into an 8888 result
            // instead of letting cancellation propagate.
            throw e
        } catch (e: Exception) {
            // e.message may be null, so the result can carry a null message.
            ErrorResult2(8888, e.message)
        } catch (e: Error) {
            throw e
        }
    }

    // A folder name under the cache that is distinct for each NAS folder path.
    private fun cacheDirName(path: String?): String =
        java.security.MessageDigest.getInstance("SHA-256")
            .digest(path.orEmpty().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /**
     * Wraps the IndexContentData in ActionSuccess here, while the listing helpers already answer
     * an ActionResult. A null answer gives 9325, and an answer of another type fails the cast and
     * gives 8888.
     */
    suspend fun indexContents(indexType: List<String>): Any = guard {
        val result = ShareFolderListing.loadIndexContent(indexType, AppConfig.loginInfo) as IndexContentData?
        if (result != null) {
            ActionSuccess(result)
        } else {
            throw VelvezaConnectionException(9325, "unable to get index list!")
        }
    }

    /**
     * The safe call makes a null apiClient and a null answer look alike: both end as an
     * ErrorResult2 with code 9337.
     */
    suspend fun getFileProperty(file: ShareFolderFile): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.getProperties(file.parentPath, file.filePath) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9337, "unable to get property!")
    }

    suspend fun listFiles(
        path: String?,
        offset: Int,
        limit: Int,
        sortBy: Int,
        order: Boolean
    ): Any = guard {
        // The fixed "" and false fill the fourth and sixth positions, and order is forwarded last.
        // The login is read from AppConfig.loginInfo at call time, so the listing follows whoever
        // is logged in then.
        ShareFolderListing.listFiles(
            path.orEmpty(),
            offset,
            limit,
            "",
            sortBy,
            false,
            AppConfig.loginInfo,
            order
        ) as ActionResult<*>? ?: throw VelvezaConnectionException(
            9326,
            "unable to get file list!"
        )
    }

    /**
     * Same steps as indexContents, but indexType may be null and is passed on as null.
     */
    suspend fun getCurrentIndexList(indexType: List<String>?): Any = guard {
        val result = ShareFolderListing.loadIndexContent(indexType, AppConfig.loginInfo) as IndexContentData?
        if (result != null) {
            ActionSuccess(result)
        } else {
            throw VelvezaConnectionException(9325, "unable to get index list!")
        }
    }

    suspend fun searchFiles(
        keyword: String?,
        limit: Int,
        offset: Int,
        sortBy: Int
    ): Any = guard {
        // limit comes before offset here and reaches fetchSearchList in that order, unlike
        // listFiles, where offset comes first.
        val searchRepository = keysetManager as ShareFolderSearchRepository?
        searchRepository?.fetchSearchList(
            keyword,
            limit,
            offset,
            sortBy
        ) as ActionResult<*>? ?: throw VelvezaConnectionException(
            9331,
            "unable to get search list!"
        )
    }

    suspend fun getThumbnail(file: ShareFolderFile, thumbnailSize: String?, refresh: Boolean): Any {
        // This check runs outside guard, so an exception while reading the firmware version
        // reaches the caller instead of becoming an ErrorResult2. An unsupported file and a null
        // answer share code 9320.
        if (!isThumbnailSupported(file)) {
            return ErrorResult2(9320, "file not support.")
        }
        return guard {
            val executor = apiClient as RequestExecutor?
            executor?.getThumbnail(file, thumbnailSize.orEmpty(), refresh) as ActionResult<*>?
                ?: throw VelvezaConnectionException(9320, "unable to get file thumbnail!")
        }
    }

    /**
     * Only the file's path text is sent to getAll.
     */
    suspend fun getVideoInfo(filePath: ShareFolderFile): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.getAll(filePath.filePath) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9367, "unable to get video information!")
    }


    suspend fun moveFiles(
        destinationPath: String?,
        filePaths: List<*>?,
        overwrite: Boolean
    ): Any = guard {
        // The paths are moved under the current login; a null destination or list is sent as
        // empty.
        ShareFolderFileOperations.moveFiles(destinationPath.orEmpty(), filePaths.orEmpty(), overwrite, AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9344, "unable to move files!")
    }



    /**
     * A null itemId is sent as an empty string.
     */
    suspend fun removeFavorite(itemId: String?): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.deleteFavorites(itemId.orEmpty()) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9334, "unable to remove from favorite!")
    }

    suspend fun renameFile(
        file: ShareFolderFile,
        parentPath: String?
    ): Any = guard {
        // The whole file object is forwarded together with parentPath, which defaults to empty.
        ShareFolderFileOperations.renameFile(file, parentPath.orEmpty(), AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9332, "unable to rename this file!")
    }

    suspend fun restoreFiles(
        filePaths: List<*>?,
        flags: Int
    ): Any = guard {
        // flags is forwarded unchanged, and a null list is sent as empty.
        val executor = apiClient as RequestExecutor?
        executor?.restoreFiles(filePaths.orEmpty(), flags) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9335, "unable to restore files!")
    }

    suspend fun startAdvancedSearch(
        keyword: String?,
        queryParams: String?
    ): Any = guard {
        // A null keyword or query is sent as an empty string.
        val searchRepository = keysetManager as ShareFolderSearchRepository?
        searchRepository?.startAdvancedSearch(keyword.orEmpty(), queryParams.orEmpty()) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9329, "search failed!")
    }


    /**
     * taskId is forwarded unchanged; a null answer gives 9330.
     */
    suspend fun stopSearch(taskId: Long): Any = guard {
        val searchRepository = keysetManager as ShareFolderSearchRepository?
        searchRepository?.stopSearch(taskId) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9330, "stop search failed!")
    }



    suspend fun addFavorite(path: String?): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.addFavorite(path.orEmpty()) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9333, "unable to add to favorite!")
    }




    /**
     * The value of unused is forwarded (empty if null). Its raw value also goes into the error
     * message, so a null appears there as "null".
     */
    suspend fun cancelAction(
        unused: String?,
        taskId: Long
    ): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.cancelAction(unused.orEmpty(), taskId) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9361, "unable to cancel action: $unused")
    }

    suspend fun checkIfFileExist(
        filename: String?,
        parentEntity: NasLoginInfoEntity?,
        entity: NasInfoEntity?
    ): Any = guard {
        // Both entities are forwarded as given, null included; only filename defaults to empty.
        val executor = apiClient as RequestExecutor?
        executor?.checkPath(filename.orEmpty(), parentEntity, entity) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9368, "unable to check file exist")
    }

    suspend fun getExtractFileProgress(taskId: Long): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.getExtractCompressProgress(taskId) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9363, "unable to get compress / extract files progress!")
    }

    /**
     * Compresses the files into the archive filename ("type" the format text, "7z" or "zip";
     * level and mode the numbers the CGI takes; a blank destination puts the archive beside the
     * files).
     */
    suspend fun compressFiles(
        filePaths: List<*>?,
        destinationPath: String?,
        format: String,
        level: Int,
        mode: Int,
        filename: String?,
        password: String?
    ): Any = guard {
        // compressFile receives level before format, then password, filename and mode, which is
        // not the order of this method's parameters. password and filename stay nullable, while
        // the paths default to empty.
        val executor = apiClient as RequestExecutor?
        executor?.compressFile(
            filePaths.orEmpty(),
            destinationPath.orEmpty(),
            level,
            format,
            password,
            filename,
            mode
        ) as ActionResult<*>? ?: throw VelvezaConnectionException(9342, "unable to compress files!")
    }

    suspend fun copyFiles(
        destinationPath: String?,
        filePaths: List<*>?,
        overwrite: Boolean
    ): Any = guard {
        // Same shape as moveFiles; a null answer gives 9343.
        ShareFolderFileOperations.copyFiles(destinationPath.orEmpty(), filePaths.orEmpty(), overwrite, AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9343, "unable to copy files!")
    }

    suspend fun getCopyMoveFilesProgress(taskId: Long, isContinuedTask: Boolean): Any = guard {
        // isContinuedTask is forwarded with the task id under the current login.
        ShareFolderFileOperations.getCopyMoveProgress(taskId, isContinuedTask, AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9362, "unable to get copy / move files progress!")
    }

    /** Upload rows for the phone's files (LocalFile) into the NAS folder destinationPath (UploadTaskBuilder). */
    suspend fun uploadFiles(
        destinationPath: String?,
        filePaths: List<*>?,
        overwrite: Boolean
    ): Any = guard {
        // getInstance sets aead right after construction. A repository made by a secondary
        // constructor has none and answers 9339.
        val uploader = aead as UploadTaskBuilder?
        uploader?.buildUploadTasks(destinationPath.orEmpty(), filePaths.orEmpty(), overwrite) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9339, "unable to upload files!")
    }

    suspend fun createFolder(
        parentPath: String?,
        folderName: String?,
        entity: NasLoginInfoEntity?
    ): Any = guard {
        // createDirectory takes the folder name first and the parent path second, the reverse of
        // this method's parameters. The login is the caller's entity, which may be null.
        ShareFolderFileOperations.createDirectory(folderName.orEmpty(), parentPath.orEmpty(), entity) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9305, "Cannot create folder!")
    }

    suspend fun createFolderByPath(
        destinationPath: String?,
        newFolderName: String?
    ): Any = guard {
        // Same call as createFolder, but with the current login instead of a passed entity.
        ShareFolderFileOperations.createDirectory(newFolderName.orEmpty(), destinationPath.orEmpty(), AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9305, "Cannot create folder!")
    }

    suspend fun createFolderDefault(
        destinationPath: String?,
        folderName: String?
    ): Any = guard {
        // Identical to createFolderByPath, including code 9305.
        ShareFolderFileOperations.createDirectory(folderName.orEmpty(), destinationPath.orEmpty(), AppConfig.loginInfo) as ActionResult<*>? ?: throw VelvezaConnectionException(9305, "Cannot create folder!")
    }

    suspend fun deleteFiles(filePaths: List<*>?): Any = guard {
        // A null list is sent as empty under the current login.
        ShareFolderFileOperations.deleteFiles(filePaths.orEmpty(), AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9336, "unable to delete files!")
    }

    suspend fun getDeleteFilesProgress(taskId: Long): Any = guard {
        // Polls the delete task by id; a null answer gives 9360.
        ShareFolderFileOperations.deleteProgress(taskId, AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9360, "unable to get delete files progress!")
    }


    suspend fun editFavorite(oldPath: String?, newPath: String?): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.editFavorite(oldPath.orEmpty(), newPath.orEmpty()) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9364, "unable to edit favorite!")
    }

    suspend fun emptyRecycleBin(folderPath: String?): Any = guard {
        val executor = apiClient as RequestExecutor?
        executor?.emptyTrash(folderPath.orEmpty()) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9341, "unable to empty recycle bin!")
    }

    suspend fun syncFiles(
        syncTimeStamp: String?,
        includeHidden: List<String>?,
        recycleBin: Boolean
    ): Any = guard {
        // String.format prints a null stamp as "null", so the target becomes "ezsync/null". A
        // stamp "1700" gives "ezsync/1700".
        val destination = String.format("ezsync/%s", syncTimeStamp)
        // The sync is a copy: includeHidden is the list of paths copied, and recycleBin fills the
        // position that copyFiles uses for overwrite. A null answer reports 9345.
        ShareFolderFileOperations.copyFiles(destination, includeHidden.orEmpty(), recycleBin, AppConfig.loginInfo) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9345, "unable to move files!")
    }

    suspend fun extractFile(
        file: ShareFolderFile,
        destinationPath: String?,
        overwrite: Boolean,
        password: String?
    ): Any = guard {
        // password stays nullable; destinationPath defaults to empty.
        val executor = apiClient as RequestExecutor?
        executor?.extractFile(file, destinationPath.orEmpty(), overwrite, password) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9338, "unable to extract file!")
    }


    suspend fun getFileList(
        path: String?,
        offset: Int,
        limit: Int,
        sortBy: Int,
        entityForParent: NasLoginInfoEntity?,
        order: Boolean
    ): Any = guard {
        // Same call as listFiles, but the login is the caller's entity rather than
        // AppConfig.loginInfo.
        ShareFolderListing.listFiles(
            path.orEmpty(),
            offset,
            limit,
            "",
            sortBy,
            false,
            entityForParent,
            order
        ) as ActionResult<*>? ?: throw VelvezaConnectionException(
            9326,
            "unable to get file list!"
        )
    }

    suspend fun getIndexList(
        indexType: List<String>?,
        entity: NasLoginInfoEntity?
    ): Any = guard {
        // Same as indexContents, with the caller's entity as the login.
        val result = ShareFolderListing.loadIndexContent(indexType, entity) as IndexContentData?
        if (result != null) {
            ActionSuccess(result)
        } else {
            throw VelvezaConnectionException(9325, "unable to get index list!")
        }
    }

    suspend fun listIndexedFiles(
        path: String?,
        offset: Int,
        limit: Int,
        sortBy: Int,
        order: Boolean
    ): Any = guard {
        // The same call and error code as listFiles.
        ShareFolderListing.listFiles(path.orEmpty(), offset, limit, "", sortBy, false, AppConfig.loginInfo, order) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9326, "unable to get file list!")
    }

    /**
     * The download rows for each file into the phone folder destination: one "wait" row per file;
     * the caller queues them (TransferIntentionManager.enqueueDownloadTasks) and DownloadTaskManager
     * runs them. A folder is made on the phone under destination and its content added, page by
     * page and folder by folder (file_list), as the older UtilDownload expands folders. Answers
     * the rows.
     */
    suspend fun transferFiles(destination: String?, files: List<*>?): Any = guard {
        // Checked before any work, so without a login no phone folder is made and 9316 is
        // answered.
        val login = AppConfig.loginInfo ?: throw VelvezaConnectionException(9316, "unable to download files!")
        val tasks = ArrayList<DownloadTaskEntity>()
        // A breadth-first work queue of (file, local target) pairs; all top-level files share the
        // caller's destination.
        val pending = ArrayList(files.orEmpty().map { it as ShareFolderFile to destination })
        while (pending.isNotEmpty()) {
            // The destructured destination shadows the parameter, so each pair carries its own
            // target. For a folder's children that target is the phone folder made for that
            // folder.
            val (file, destination) = pending.removeAt(0)
            if (file.isDirectory) {
                val folder = java.io.File(destination.orEmpty(), file.filename)
                // The phone folder is made now, while rows are being built, and stays even if a
                // later listing fails. The folder itself gets no row.
                folder.mkdirs()
                var start = 0
                do {
                    // Children are read in pages of 1000, with sort 0 and order false, starting at
                    // 0.
                    val page = ShareFolderListing.listFiles(file.filePath, start, 1000, "", 0, false, login, false)
                    // An error page is rethrown with its own code and message, so guard answers
                    // that same code. Any other non-success answer fails the cast below and gives
                    // 8888.
                    if (page is ErrorResult2) throw VelvezaConnectionException(page.code, page.message)
                    val content = (page as ActionSuccess<*>).data as ShareFolderContentData<*>
                    content.fileList.forEach { pending.add(it as ShareFolderFile to folder.path) }
                    // A full page means more may follow. 2500 children take requests at 0, 1000
                    // and 2000, and the last one returns 500 and ends the loop. Exactly 1000
                    // children cost one more request that returns 0.
                    start += content.fileList.size
                } while (content.fileList.size == 1000)
                continue
            }
            // Every row stores text: size and modify time as decimal strings, download length "0",
            // overwrite "0", status "wait", and the creation time in milliseconds as accessTime.
            val task = DownloadTaskEntity()
            task.serverName = login.serverName
            task.hostId = login.hostId
            task.account = login.account
            task.path = file.parentPath
            // For top-level files this is the caller's destination, which stays null if null was
            // passed.
            task.targetPath = destination
            task.fileName = file.filename
            task.fileType = file.fileType
            task.fileSize = file.fileSize.toString()
            task.fileModifyTime = file.modifyTimeSecond.toString()
            task.downloadLength = "0"
            task.status = "wait"
            task.overwrite = "0"
            task.accessTime = System.currentTimeMillis().toString()
            tasks.add(task)
        }
        // An empty list, or folders holding no files at any depth, gives no rows and answers 9316.
        if (tasks.isEmpty()) throw VelvezaConnectionException(9316, "unable to download files!")
        ActionSuccess(tasks)
    }

    /**
     * Downloads the files into the app's cache (cache/sharefolder) to open or share them, through
     * download.cgi; answers the local files in the same order. A copy already there with the
     * file's size is reused unless refresh is set.
     */
    suspend fun downloadFilesToCache(context: Context, files: List<*>?, refresh: Boolean): Any = guard {
        // Uses the context argument, not the context slot.
        val folder = java.io.File(context.cacheDir, "sharefolder")
        folder.mkdirs()
        val localFiles = ArrayList<java.io.File>()
        for (item in files.orEmpty()) {
            val file = item as ShareFolderFile
            // Same-named files from different NAS folders land in different subfolders, because
            // each subfolder is the 64-character SHA-256 hex of parentPath. A null parentPath
            // shares the folder of an empty one.
            val local = java.io.File(java.io.File(folder, cacheDirName(file.parentPath)), file.filename)
            local.parentFile?.mkdirs()
            // For example, a cached file of 2048 bytes with a fileSize of 2048 is kept. A
            // 2000-byte copy, a missing file, or refresh set starts a new download over it.
            if (refresh || !local.isFile || local.length() != file.fileSize) {
                val request = okhttp3.Request.Builder().url(buildDownloadUrl(file)).build()
                // execute() is OkHttp's blocking call and runs on the calling coroutine's thread.
                // use closes the response even when the copy throws.
                ApiFactory.baseClient.newCall(request).execute().use { response ->
                    val body = response.body
                    // A non-2xx status or a missing body answers 9316 for the whole list, even if
                    // earlier files were already fetched.
                    if (!response.isSuccessful || body == null) {
                        throw VelvezaConnectionException(9316, "unable to download files!")
                    }
                    // outputStream truncates the old copy. A copy that breaks off leaves a shorter
                    // file, which the size test downloads again next time.
                    local.outputStream().use { output -> body.byteStream().copyTo(output) }
                }
            }
            localFiles.add(local)
        }
        ActionSuccess(localFiles)
    }

    suspend fun getImageInfo(file: ShareFolderFile): Any = guard {
        // Only the file's path text is sent to getBasic.
        val executor = apiClient as RequestExecutor?
        executor?.getBasic(file.filePath) as ActionResult<*>?
            ?: throw VelvezaConnectionException(9366, "unable to get image information!")
    }

    companion object {
        /**
         * Volatile so that the first, unlocked read in getInstance sees a fully built repository.
         */
        @Volatile
        @JvmField
        var instance: ShareFolderRepository? = null

        @JvmField
        val helper = FileUtils()

        /** The one repository of the app, made on first use. */
        @JvmStatic
        fun getInstance(context: Context): ShareFolderRepository {
            // Double-checked locking: the unlocked read serves later calls, and the second read
            // inside the lock stops two threads from each building a repository.
            return instance ?: synchronized(this) {
                // Only the application context is stored, so an Activity passed in is not held; on
                // later calls the context argument is ignored. aead needs the finished repository,
                // so it is set inside also, and instance is assigned only after that.
                instance ?: ShareFolderRepository(
                    context.applicationContext, null, RequestExecutor(), null, null,
                    ShareFolderSearchRepository(), null
                ).also { it.aead = UploadTaskBuilder(it); instance = it }
            }
        }

        private fun isThumbnailSupported(file: ShareFolderFile): Boolean {
            // When isNewerVersion("4.0.0.A000", firmware) is false, a file with no physical path,
            // or one under /share/MyArchive in any letter case, has no thumbnail. Otherwise, when
            // isNewerVersion("4.2.7.BSA1", firmware) is true and the file is not an image, only an
            // unencrypted file has one. Every other case answers true.
            val currentFwVersion = AppConfig.firmwareVersion()
            var supported = true
            if (!AppUtils.isNewerVersion("4.0.0.A000", currentFwVersion)) {
                val physicalPath = file.physicalPath
                if (physicalPath == null || physicalPath.startsWith("/share/MyArchive", true)) {
                    supported = false
                }
            } else if (AppUtils.isNewerVersion("4.2.7.BSA1", currentFwVersion) &&
                file.fileType != "FILE_TYPE_IMAGE"
            ) {
                supported = !file.isEncryptedShareFolderFile
            }
            return supported
        }

        @JvmStatic
        fun buildThumbnailUrl(file: ShareFolderFile, thumbnailSize: String): String {
            // An unsupported file gets an empty string instead of a URL.
            if (!isThumbnailSupported(file)) return ""
            val encodedPath = FileUtils.encodeUrl(file.filePath)

            val queryParams = HashMap<String?, String?>()
            // There are two query forms. When isNewerVersion("3.2.2.A000", firmware) is true, the
            // thumbnail act takes the path and preferred short side and sets wait_for_generating
            // to "false". Otherwise, preview_img takes a width and a height.
            if (AppUtils.isNewerVersion("3.2.2.A000", AppConfig.firmwareVersion())) {
                queryParams["act"] = "thumbnail"
                queryParams["sid"] = AppConfig.sessionId()
                queryParams["path"] = encodedPath
                queryParams["preferred_short_side_length"] = thumbnailSize
                queryParams["wait_for_generating"] = false.toString()
                queryParams["ignore_system_thumbnailing_schedule"] = "true"
            } else {
                queryParams["act"] = "preview_img"
                queryParams["sid"] = AppConfig.sessionId()
                // Every "le" in the size text is removed, and the remainder is used for both width
                // and height.
                queryParams["width"] = thumbnailSize.replace("le", "")
                queryParams["height"] = thumbnailSize.replace("le", "")
                queryParams["file"] = encodedPath
            }

            val query = FileUtils.buildQueryString(queryParams)
            // The CGI path is appended directly to AppConfig.baseUrl(), with no slash added.
            return AppConfig.baseUrl() + "portal/apis/fileExplorer/download.cgi?" + query
        }

        @JvmStatic
        fun buildDownloadUrl(file: ShareFolderFile): String {
            // The name and the folder are encoded separately and sent as file and path; total is
            // "1" because one file is named.
            val filename = FileUtils.encodeUrl(file.filename)
            val folderPath = FileUtils.encodeUrl(file.parentPath)

            val params = HashMap<String?, String?>()
            params["act"] = "download"
            params["sid"] = AppConfig.sessionId()
            params["path"] = folderPath
            params["file"] = filename
            params["total"] = "1"

            val modType = file.fileType
            // mod_cntype is "2" for video and audio types and "1" for every other type, a null
            // type included.
            val modFormat = if (
                modType == "FILE_TYPE_VIDEO"
                || modType == "FILE_TYPE_AUDIO"
            ) "2" else "1"
            params["mod_cntype"] = modFormat

            val query = FileUtils.buildQueryString(params)
            return AppConfig.baseUrl() + "portal/apis/fileExplorer/download.cgi?" + query
        }
    }
}
