package unnamed

import android.content.Context

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.ezsync.data.EzSyncFolderContent
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.task.data.EzSyncFileInformation
import com.velveza.aidata.plus.task.data.TaskInfoData
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity
import com.velveza.connection.kt.VelvezaConnectionException
import com.google.gson.Gson
import com.velveza.libraryasustorlogin.utilities.UtilTool

import java.io.File
import java.util.ArrayList

import org.json.JSONObject

import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * The EzSync tab's repository (FileTaskRepository's EzSync role, with the singleton that
 * ShareFolderRemote.getInstance/initSingletons built for it, split out into its own class). service
 * is the EzSync CGI of the logged-in NAS: EzSyncRemoteDataSource (device_login, client_id) on
 * firmware after 3.5.1.A000, EzSyncRepository (sid) before. Every call gives an ActionResult and
 * throws nothing: a missing service or result becomes ErrorResult2 with the call's own code, any
 * other failure 8888.
 */
class EzSyncFileRepository private constructor() {
    @JvmField
    var service: EzSyncFileOperations? = null

    companion object {
        @Volatile
        @JvmField
        var instance: EzSyncFileRepository? = null

        @JvmStatic
        fun getInstance(context: Context): EzSyncFileRepository {
            val current = instance
            // Fast path without a lock. initSingletons still runs each time so that any missing parts
            // get filled in.
            return if (current != null) {
                initSingletons(context.applicationContext)
                current
            } else {
                synchronized(this) {
                    var created = instance
                    if (created == null) {
                        created = EzSyncFileRepository()
                        instance = created
                        initSingletons(context.applicationContext)
                    }
                    created
                }
            }
        }

        /** Drops the service, so that the next getInstance picks it anew (after a logout). */
        @JvmStatic
        fun reset() {
            instance?.service = null
        }

        @JvmStatic
        fun initSingletons(context: Context) {
            val current = instance ?: return
            // The service is set only when it is missing, so an existing one is never replaced.
            if (current.service == null) {
                // The version check decides the service implementation: EzSyncRemoteDataSource
                // when it passes, EzSyncRepository (the login's sid) otherwise.
                if (UtilTool.isValidAdmVersion("3.5.1.A000", AppConfig.firmwareVersion())) {
                    current.service = EzSyncRemoteDataSource(context)
                } else {
                    current.service = EzSyncRepository()
                }
            }
        }
    }

    private inline fun call(code: Int, message: String, block: (EzSyncFileOperations) -> Any?): Any {
        return try {
            val api = service ?: throw VelvezaConnectionException(code, message)
            block(api) ?: throw VelvezaConnectionException(code, message)
        } catch (exc: VelvezaConnectionException) {
            ErrorResult2(exc.errorCode, exc.message)
        } catch (exc0: CancellationException) {
            throw exc0
        } catch (exc1: Exception) {
            ErrorResult2(8888, exc1.message)
        } catch (exc2: Error) {
            ErrorResult2(8888, exc2.message)
        }
    }

    /** One page of a folder (list_folder); keyword filters it (the search), sortType as buildSortOption. */
    suspend fun getFileList(targetFolder: String, offset: Int, pageSize: Int, keyword: String?, sortType: Int): Any =
        call(9309, "unable to get file list!") { it.fetchFolderPage(targetFolder, offset, pageSize, keyword, sortType) }

    /** One page of the sub-folders of a folder (the move picker). */
    suspend fun getFolderList(targetFolder: String, offset: Int, pageSize: Int, keyword: String?, sortType: Int): Any =
        call(9309, "unable to get folder list!") { it.fetchFolderPageAlt(targetFolder, offset, pageSize, keyword, sortType) }

    /** The folders from the top down to the item (list_parent), for the breadcrumbs and going up. */
    suspend fun getFilePath(path: String): Any =
        call(9312, "unable to get file path!") { it.fetchFolderList(path, false) }

    /** One page of the recycle bin (its top with folder "1"); expireDays as the server takes it. */
    suspend fun getRecycleBinList(target: String, offset: Int, pageSize: Int, expireDays: Int, keyword: String?, sortType: Int): Any =
        call(9309, "unable to get recycle bin list!") { it.fetchFolderPageCached(target, offset, pageSize, expireDays, keyword, sortType) }

    /**
     * Upload rows for the phone files (LocalFile) into the EzSync folder uploadPath (its uid), as
     * the older EzSync screen made them: cloud type EZSYNC, overwrite 1, waiting; the caller queues
     * them (TransferIntentionManager.enqueueUploadTasks). A folder is made on the box under its
     * parent (create_folder; on 5008 the folder already there, found by name, is used) and its
     * content queued into it, folder by folder, as the older EzSync upload sheet walked folders.
     */
    suspend fun getUploadTask(uploadPath: String, files: List<*>): Any =
        call(9314, "unable to get upload file task!") { api ->
            val login = AppConfig.loginInfo
            val pending = ArrayList(files.map { File((it as LocalFile).path) to uploadPath })
            val tasks = ArrayList<UploadTaskEntity>()
            while (pending.isNotEmpty()) {
                val (file, uploadPath) = pending.removeAt(0)
                if (file.isDirectory) {
                    val made = createFolder(uploadPath, file.name)
                    val uid = if (made is ErrorResult2 && made.code == 5008) {
                        val page = api.fetchFolderPage(uploadPath, 0, 1000, file.name, 0) as ActionSuccess<*>
                        (page.data as EzSyncFolderContent).fileList.first { it.name == file.name }.id
                    } else if (made is ErrorResult2) throw VelvezaConnectionException(made.code, made.message)
                    else ((made as ActionSuccess<*>).data as EzSyncFile).id
                    file.listFiles()?.forEach { pending.add(it to uid) }
                } else if (file.isFile) {
                    tasks.add(UploadTaskEntity(0L, login.serverName, login.hostId, login.account, file.path,
                        uploadPath, file.name, "file", null, file.length().toString(),
                        (file.lastModified() / 1000).toString(), "0", null, "wait", "EZSYNC",
                        System.currentTimeMillis().toString(), "1", null))
                }
            }
            ActionSuccess(tasks)
        }

    /**
     * Download rows for the EzSync files into the phone folder targetPath, as the first commit's
     * EzSyncDownloadJob makes them: cloud type EZSYNC, the file's uid, version and recycle-bin
     * flag in the task information, waiting; the caller queues them
     * (TransferIntentionManager.enqueueDownloadTasks) and DownloadTaskManager runs them. A folder
     * is made on the phone under targetPath and its content queued into it, page by page and
     * folder by folder, as the older UtilEzDownload expands folders (list_folder).
     */
    suspend fun getDownloadTask(files: List<EzSyncFile>, targetPath: String, isRecycle: Boolean): Any =
        call(9313, "unable to get download file task!") { api ->
            val login = AppConfig.loginInfo
            val pending = ArrayList(files.map { it to targetPath })
            val tasks = ArrayList<DownloadTaskEntity>()
            while (pending.isNotEmpty()) {
                val (file, targetPath) = pending.removeAt(0)
                if (file.type == "folder") {
                    val folder = File(targetPath, file.name)
                    folder.mkdirs()
                    var offset = 0
                    do {
                        val page = api.fetchFolderPage(file.id, offset, 1000, null, 0)
                        if (page is ErrorResult2) throw VelvezaConnectionException(page.code, page.message)
                        val content = (page as ActionSuccess<*>).data as EzSyncFolderContent
                        content.fileList.forEach { pending.add(it to folder.path) }
                        offset += content.fileList.size
                    } while (content.hasMore && content.fileList.isNotEmpty())
                    continue
                }
                val task = DownloadTaskEntity()
                task.serverName = login.serverName
                task.hostId = login.hostId
                task.account = login.account
                task.targetPath = targetPath
                task.fileName = file.name
                task.fileSize = file.size.toString()
                task.fileModifyTime = file.modifiedTime.toString()
                task.downloadLength = "0"
                task.overwrite = "0"
                task.cloudType = "EZSYNC"
                task.fileInfo = TaskInfoData("EZ Sync", targetPath, EzSyncFileInformation(file.id, file.version, isRecycle)).convertToJsonString()
                task.status = "wait"
                task.accessTime = System.currentTimeMillis().toString()
                tasks.add(task)
            }
            ActionSuccess(tasks)
        }

    /** get_setting: the storage use of the EzSync volume. */
    suspend fun getEzSyncSettings(): Any =
        call(9308, "unable to get ez sync settings!") { it.fetchStorageUsage() }

    /** get_setting as EzSyncSettings (whether the recycle bin is on, for the list's first page). */
    suspend fun getSettings(): Any =
        call(9308, "unable to get ez sync settings!") { it.fetchSettings() }

    /** A success holds the new folder's entry (the reply's data). */
    suspend fun createFolder(parent: String, folderName: String): Any =
        call(9305, "unable to create folder!") { api ->
            val result = api.createFolder(parent, folderName.trim())
            if (result !is ActionSuccess<*>) result
            else ActionSuccess(Gson().fromJson((result.data as JSONObject).getJSONObject("data").toString(), EzSyncFile::class.java))
        }

    /** Renames by sending the file with its new name (update_matadata); a success holds the file. */
    suspend fun renameFile(file: EzSyncFile): Any =
        call(9319, "unable to rename file!") {
            file.name = file.name.trim()
            val result = it.fetchFileDetail(file)
            if (result is ActionSuccess<*>) ActionSuccess(file) else result
        }

    suspend fun moveFile(file: EzSyncFile, targetPath: String, sourcePath: String): Any =
        call(9324, "unable to move file!") { it.moveFile(file, targetPath, sourcePath) }

    /** Moves each file in turn; the first failure ends the move and is returned. */
    suspend fun moveFiles(files: List<EzSyncFile>, targetPath: String, sourcePath: String): Any =
        call(9324, "unable to move file!") { api -> eachFile(files) { api.moveFile(it, targetPath, sourcePath) } }

    /**
     * Deletes each file (delete, real_delete as the app sends it: true); the box puts it in its
     * recycle bin when it keeps one. A success holds the last answer and the files (ResultPair), as
     * the emptyFlow handlers read it.
     */
    suspend fun deleteFiles(files: List<EzSyncFile>, realDelete: Boolean): Any =
        call(9315, "unable to delete file!") { api ->
            eachFile(files) { api.setShareLinkEnabled(it, realDelete) }.let { if (it is ActionSuccess<*>) ActionSuccess(ResultPair(it.data, files)) else it }
        }

    /**
     * Back from the recycle bin to where each item was deleted from; destination is the same-name
     * choice ("replace" or "none") that the restore request carries.
     */
    suspend fun restoreRecycleBinFiles(files: ArrayList<EzSyncFile>, destination: String): Any =
        call(9318, "unable to restore recycle bin file!") { api -> eachFile(files) { api.renameFile(it, destination) } }

    /** Out of the recycle bin for good. */
    suspend fun removeRecycleBinFiles(files: ArrayList<EzSyncFile>): Any =
        call(9317, "unable to remove recycle bin file!") { api -> eachFile(files) { api.fetchFileInfo(it) } }

    /** Empties the recycle bin; the reply's task_id is what the progress and cancel calls take. */
    suspend fun emptyRecycleBin(): Any =
        call(9321, "unable to empty recycle bin!") { it.fetchAccountInfo() }

    suspend fun getRecycleBinProgress(taskId: Int): Any =
        call(9322, "unable to get empty recycle bin progress!") { api ->
            // Only EzSyncRemoteDataSource has the recycle-bin progress call. Other implementations
            // get code 9012 instead of a thrown error.
            if (api !is EzSyncRemoteDataSource) ErrorResult2(9012, "this ADM version not support!")
            else api.getCleanRecycleBinProgress(taskId)
        }

    suspend fun cancelEmptyRecycleBin(taskId: Int): Any =
        call(9323, "unable to cancel empty recycle bin action!") { api ->
            if (api !is EzSyncRemoteDataSource) ErrorResult2(9012, "this ADM version not support!")
            else api.cancelCleanRecycleBin(taskId)
        }

    /** Opens the file's content (download); an ActionSuccess holds the stream to write out. */
    suspend fun downloadFile(file: EzSyncFile, isRecycle: Boolean): Any =
        call(9316, "unable to download file!") { it.setFilePermission(file, isRecycle, "", false, 25) }

    /**
     * Brings the file into the app's cache (cache/ezsync) to open it (FetchTask 3) or read it
     * (MultiCaseSuspendLambda 3), from the recycle bin when isRecycle is set. An ActionSuccess holds
     * the local file.
     */
    suspend fun syncFile(context: Context, file: EzSyncFile, isRecycle: Boolean): Any {
        val local = File(File(context.cacheDir, "ezsync"), file.name)
        val result = downloadFile(file, isRecycle)
        if (result !is ActionSuccess<*>) return result
        local.parentFile?.mkdirs()
        try {
            (result.data as java.io.InputStream).use { input -> local.outputStream().use { input.copyTo(it) } }
        } catch (exc: java.io.IOException) {
            local.delete()
            return ErrorResult2(8888, exc.message)
        }
        return ActionSuccess(local)
    }

    /**
     * Fetches the files into the app's cache (cache/ezsync) under their names, to share or read
     * them; a success holds the local files, the first failure is the result.
     */
    suspend fun downloadFiles(context: Context, files: List<EzSyncFile>, isRecycle: Boolean): Any {
        val folder = File(context.cacheDir, "ezsync")
        val written = ArrayList<File>()
        for (file in files) {
            val result = downloadFile(file, isRecycle)
            if (result !is ActionSuccess<*>) {
                return result
            }
            val target = File(folder, file.name)
            folder.mkdirs()
            try {
                (result.data as java.io.InputStream).use { input -> target.outputStream().use { input.copyTo(it) } }
            } catch (exc: java.io.IOException) {
                target.delete()
                written.forEach { it.delete() }
                return ErrorResult2(8888, exc.message)
            }
            written.add(target)
        }
        return ActionSuccess(written)
    }

    /** Copies share-folder items into the EzSync folder destination (its uid); the result holds the copy task. */
    suspend fun copyShareFiles(destination: String, files: List<ShareLinkable>, overwrite: Boolean): Any =
        call(9348, "unable to import file from share folder!") { it.copyShareFiles(destination, files, overwrite) }

    /** Copies EzSync items to a share folder path; the result holds the copy task. */
    suspend fun exportToShareFolder(destination: String, files: List<EzSyncFile>, overwrite: Boolean): Any =
        call(9347, "unable to export file to share folder!") { it.copyFilesToFolder(destination, files, overwrite) }

    suspend fun getShareProgress(taskId: Long): Any =
        call(9349, "unable to get import from/export to share folder progress!") { it.copyProgress(taskId) }

    suspend fun cancelShareTask(taskId: Long): Any =
        call(9350, "unable to cancel import from/export to share folder!") { it.copyCancel(taskId) }

    fun getThumbnailUrl(file: EzSyncFile, isRecycle: Boolean, flags: Int): String? {
        // Bit value 4 in `flags` picks the small "le128" size; otherwise "le1080" is used.
        val screenSize = if ((flags and 4) != 0) "le128" else "le1080"
        return try {
            service?.buildFileLink(file, isRecycle, screenSize)
        } catch (_: Exception) {
            null
        } catch (_: Error) {
            null
        }
    }

    fun getDownloadUrl(file: EzSyncFile, isRecycle: Boolean): String? {
        return try {
            service?.buildShareLink(file, isRecycle)
        } catch (_: Exception) {
            null
        } catch (_: Error) {
            null
        }
    }

    private suspend fun eachFile(files: List<EzSyncFile>, action: suspend (EzSyncFile) -> Any?): Any? = coroutineScope {
        var last: Any? = ActionSuccess(Unit)
        for (file in files) {
            last = action(file)
            if (last !is ActionSuccess<*>) return@coroutineScope last
        }
        last
    }
}
