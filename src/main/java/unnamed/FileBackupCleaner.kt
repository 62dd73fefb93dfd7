/*
 * Deletes stored backup directory records under the given path that no backup target uses. It
 * reads every target path and the matching directory records, filters them in two passes, then
 * deletes what is left in one call.
 */
package unnamed

import android.app.Application
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory

class FileBackupCleaner(
    private val application: Application,
    private val path: String,
) {
    suspend fun clean() {
        val targetPaths = FileBackupDatabase.getDatabase(application).fileBackupDao()
            .getAllTargetPathSync()
        val directories: List<FileBackupDirectory> =
            FileBackupDatabase.getDatabase(application).fileBackupDao()
                .getAllDirectoriesLikeSync(path + "/")
        // A directory is spared when its full path equals a target exactly; targetPath /a with
        // name b checks /a/b.
        val notFoundDirectories = directories.filterNot { dir ->
            val targetPath = "${dir.targetPath}/${dir.name}"
            targetPaths.contains(targetPath)
        }
        // Drop directories that still contain a backup target somewhere beneath them
        val notInUseDirectories = notFoundDirectories.filterNot { dir ->
            val targetPath = "${dir.targetPath}/${dir.name}/"
            // The trailing slash keeps a sibling target such as /a/bc from sparing /a/b.
            targetPaths.any { target -> target.startsWith(targetPath, ignoreCase = false) }
        }
        FileBackupDatabase.getDatabase(application).fileBackupDao()
            .deleteDirectoriesSync(notInUseDirectories)
    }
}
