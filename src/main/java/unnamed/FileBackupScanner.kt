/*
 * Builds a backup plan by walking local folders: scanFolderTask looks up the saved NAS login, logs
 * in, then calls scanFolder on each local root. scanFolder records the folder in directories,
 * creates its matching folder on the NAS through createFolder, and turns each accepted file into a
 * queued FileBackupTask via newInstance. Subfolders go to BackupScanTask, which is handed this
 * scanner. The lists are reset only at the start of scanFolderTask, so scans that overlap would
 * mix their results.
 */
package unnamed

import com.velveza.library.asustorfileaccess.login.LoginInformation

import android.content.Context
import com.velveza.aidata.plus.backup.file.data.FileBackupSettings
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import com.velveza.connection.kt.VelvezaConnectionException
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import java.io.File
import kotlinx.coroutines.coroutineScope

class FileBackupScanner {
    /**
     * Public, unlike directories. It is filled in scan order and copied out when a scan succeeds.
     */
    val tasks by lazy { arrayListOf<FileBackupTask>() }
    private val directories by lazy { arrayListOf<FileBackupDirectory>() }

    /**
     * Scans every phone folder of the settings into the NAS folder remotePath of the NAS the
     * settings name (connectionDevice "hostId/account"): the folders found (files) and one upload
     * task per file that passes the type and size rules (tasks). A missing login gives 9003, a
     * failed folder creation its own code.
     */
    suspend fun scanFolderTask(settings: FileBackupSettings, context: Context): BackupScanResult {
        tasks.clear()
        directories.clear()
        // A value such as "host1/admin" splits into host id and account. With no slash there is
        // only one part, so saved stays null and the scan ends with 9003.
        val device = settings.connectionDevice.split("/")
        val saved = if (device.size >= 2) LoginDatabaseKt.getInstance(context).loginDao().find(device[0], device[1]) else null
        if (saved == null) {
            return BackupScanResult.Error(9003, "The backup destination is not available.")
        }
        // The saved NAS holds no address or session: the folders are made through a fresh login,
        // as FileBackupTaskRunner uploads.
        val session = NasSessionManager().performLogin(context, saved.hostId, saved.account, LoginStrategy())
        if (session !is ActionSuccess<*>) {
            // A failed login passes on its own code when it is an ErrorResult2. Any other result
            // that is not a success becomes 9003.
            return BackupScanResult.Error((session as? ErrorResult2)?.code ?: 9003, "The backup destination is not available.")
        }
        val login = (session.data as LoginInformation).information
        return try {
            for (localPath in settings.localPath) {
                val folder = File(localPath)
                if (folder.isDirectory) {
                    scanFolder(context, login, settings, settings.remotePath, folder)
                }
            }
            // Copies are returned so that the clear() calls of the next scan cannot empty the
            // lists held by this result.
            BackupScanResult.Success(BackupScanData(ArrayList(directories), ArrayList(tasks)))
        } catch (e: VelvezaConnectionException) {
            BackupScanResult.Error(e.errorCode, e.message)
        }
    }

    /**
     * Here p is the NAS parent path, and the folder is mirrored on the NAS under p with the local
     * folder's name. Throws VelvezaConnectionException when that NAS folder cannot be made.
     */
    suspend fun scanFolder(
        context: Context,
        l: NasLoginInfoEntity,
        backupSettings: FileBackupSettings,
        p: String,
        folder: File
    ) {
        val displayPath = Singleton.getDirectoryLabel(context, folder)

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
        // createFolder reports failures as ErrorResult2 rather than throwing. They are rethrown
        // here so that the catch in scanFolderTask sees them.
        if (r is ErrorResult2) {
            throw VelvezaConnectionException(r.errorCode, r.message)
        }

        //備份整個資料夾
        var shouldDeepTraverseFolders = arrayListOf<File>() // 需要備份的資料夾

        // This is the remote path of the folder just created. It becomes the parent for this
        // folder's files and subfolders.
        val targetPath = UrlBuilder.join(p, "/", folder.name)

        // listFiles gives null when the folder cannot be read; in that case nothing inside it is
        // queued.
        folder.listFiles()?.let { files ->
            files.filter {
                // A subfolder passes only when subfolder backup is on and it is not hidden. Hidden
                // subfolders are skipped along with everything in them.
                if (it.isDirectory) {
                    backupSettings.backupSubfolder && !it.isHidden
                } else {
                    // A file must be both of a selected type and within the size limit. A file of
                    // a selected type that fails isWithinMaximumSize is left out.
                    return@filter (backupSettings.fileTypes.contains(Singleton.getFileCategory(it)) &&
                            Singleton.isWithinMaximumSize(backupSettings, it.length()))
                }
            }.forEach {
                if (it.isDirectory) shouldDeepTraverseFolders.add(it)

                if (it.isFile) tasks.add(
                    newInstance(l, it, targetPath)
                )
            }
        }

        // coroutineScope returns only after every coroutine launched in it has finished. So
        // scanFolder does not return while work started in this scope is still running.
        coroutineScope {
            //深度遍歷
            BackupScanTask(
                this, shouldDeepTraverseFolders, backupSettings, this@FileBackupScanner, l,
                targetPath,
                context
            ).run()
        }
    }

    suspend fun createFolder(
        context: Context,
        l: NasLoginInfoEntity,
        p: String,
        name: String
    ): ActionResult<Unit> {
        // Every failure is returned as ErrorResult2 instead of thrown, so callers check the result
        // type; unexpected exceptions collapse to code 9374.
        return try {
            // The share-folder repository's createFolder hands this to ShareFolderFileOperations.
            var r = ShareFolderFileOperations.createDirectory(name, p, l)
            when (r) {
                is ActionSuccess<*> -> {
                    ActionSuccess(Unit)
                }
                is ErrorResult2 -> {
                    // error 50082 (the folder exists) counts as success
                    if (r.errorCode != 50082) {
                        throw VelvezaConnectionException(r.errorCode, r.message)
                    }
                    ActionSuccess(Unit)
                }
                else -> {
                    // Any other result type is thrown here and caught below as a plain Exception,
                    // which gives 9374.
                    throw Exception("unable to create folder!")
                }
            }
        } catch (e: VelvezaConnectionException) {
            ErrorResult2((e as VelvezaConnectionException).errorCode, e.message)
        } catch (e: Exception) {
            ErrorResult2(9374, "unable to create folder!")
        }
    }

    companion object {
        fun newInstance(
            l: NasLoginInfoEntity,
            file: File/*local*/,
            targetPath: String,
        ): FileBackupTask {
            // Every field is stored as a string, including the size in bytes and the millisecond
            // times. fileModifyTime is the local file's last change, while accessTime is the
            // moment of the scan.
            return FileBackupTask(0).apply {
                this.hostId = l.hostId
                this.account = l.account

                this.path = file.path
                this.fileName = file.name
                this.fileType = Singleton.getFileCategory(file).toString()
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
