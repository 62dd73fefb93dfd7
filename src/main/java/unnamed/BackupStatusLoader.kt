/*
 * Builds a map from each given backup directory to the status the file-backup DAO reports for its
 * target path, looking up one directory at a time in list order.
 */
package unnamed

import android.app.Application
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.data.DirectoryStatus
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory

class BackupStatusLoader(
    val directories: List<FileBackupDirectory>,
    val app: Application,
) {
    suspend operator fun invoke(): HashMap<FileBackupDirectory, DirectoryStatus> {
        val directorySyncStatus: HashMap<FileBackupDirectory, DirectoryStatus> = hashMapOf()
        directories.forEach { item ->
            val fileBackupDao = FileBackupDatabase.getInstance(app).fileBackupDao()
            // The lookup key is targetPath and name joined through ApiServiceFactory.join with
            // "/". Equal directories in the list overwrite the same map entry.
            val targetPath = ApiServiceFactory.join(item.targetPath, "/", item.name)
            val directoryStatus = fileBackupDao.getDirectoryStatus(targetPath)
            directorySyncStatus[item] = directoryStatus
        }
        return directorySyncStatus
    }
}
