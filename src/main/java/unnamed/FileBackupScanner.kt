package unnamed

import android.content.Context
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.io.File
import kotlinx.coroutines.coroutineScope

/**
 * Collects directory records and upload tasks across recursive scans; the lists are plain
 * ArrayLists, so concurrent scans must not add at once.
 */
class FileBackupScanner {
    private val tasks by lazy { arrayListOf<FileBackupTask>() }
    private val directories by lazy { arrayListOf<FileBackupDirectory>() }

    suspend fun scanFolder(
        context: Context,
        l: NasLoginInfoEntity,
        backupSettings: FileBackupSettings,
        p: String,
        folder: File
    ) {
        val displayPath = Singleton.getDisplayPath(context, folder)

        // 1. create directory
        directories.add(
            FileBackupDirectory(
                folder.path,
                p,
                displayPath,
                System.currentTimeMillis().toString()
            )
        )

        // 2. create the folder on the NAS
        val r = createFolder(context, l, p, folder.name)
        // A failed folder creation stops the scan before any file in this folder is queued.
        if (r is ApiError3) {
            throw VelvezaConnectionException(r.errorCode, r.message)
        }

        //備份整個資料夾
        var shouldDeepTraverseFolders = arrayListOf<File>() // 需要備份的資料夾

        // Children upload into p/folder.name, the folder just created above.
        val targetPath = UrlBuilder.join(p, "/", folder.name)

        // listFiles() returns null when the folder cannot be read; the folder is then still
        // recorded but contributes no tasks or subfolders.
        folder.listFiles()?.let { files ->
            files.filter {
                if (it.isDirectory) {
                    // Subfolders are followed only when backupSubfolder is set, and hidden ones
                    // are always skipped.
                    backupSettings.backupSubfolder && !it.isHidden
                } else {
                    // A file must pass both the type filter and the size limit to become a task.
                    return@filter (backupSettings.fileTypes.contains(Singleton.getFileType(it)) &&
                            Singleton.isSizeAllowed(backupSettings, it.length()))
                }
            }.forEach {
                if (it.isDirectory) shouldDeepTraverseFolders.add(it)

                if (it.isFile) tasks.add(
                    newInstance(l, it, targetPath)
                )
            }
        }

        // coroutineScope makes scanFolder return only after the whole subtree traversal finishes.
        coroutineScope {
            //深度遍歷
            folderScanBlock(
                shouldDeepTraverseFolders, backupSettings, this@FileBackupScanner, l,
                targetPath,
                context
            )
        }
    }

    suspend fun createFolder(
        context: Context,
        l: NasLoginInfoEntity,
        p: String,
        name: String
    ): ApiResponse {
        // Every failure is returned as ApiError3 instead of thrown, so callers check the result
        // type; unexpected exceptions collapse to code 9374.
        return try {
            var r = ShareFolderRepository.getInstance(context)
                .createFolderWithEntity(p, name, l)
            when (r) {
                is ApiSuccess2 -> {
                    ApiSuccess2(Unit)
                }
                is ApiErrorCode -> {
                    // error 50082 counts as success
                    if (r.errorCode != 50082) {
                        throw VelvezaConnectionException(r.errorCode, r.message)
                    }
                    ApiSuccess2(Unit)
                }
                is ApiError3 -> {
                    throw Exception(r.message)
                }
            }
        } catch (e: VelvezaConnectionException) {
            ApiError3((e as VelvezaConnectionException).errorCode, e.message)
        } catch (e: Exception) {
            ApiError3(9374, "unable to create folder!")
        }
    }

    companion object {
        fun newInstance(
            l: NasLoginInfoEntity,
            file: File/*local*/,
            targetPath: String,
        ): FileBackupTask {
            // New tasks start at zero uploaded bytes, status "wait", with overwrite enabled.
            return FileBackupTask(0).apply {
                this.hostId = l.hostId
                this.account = l.account

                this.path = file.path
                this.fileName = file.name
                this.fileType = Singleton.getFileType(file).toString()
                this.fileSize = file.length().toString()

                this.targetPath = targetPath

                this.uploadLength = "0"
                this.overwrite = "1"
                this.cloudType = "Velveza"

                this.status = "wait"
                this.fileModifyTime = file.lastModified().toString()
                this.accessTime = System.currentTimeMillis().toString()
            }
        }
    }

}
