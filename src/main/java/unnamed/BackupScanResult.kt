package unnamed

import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask

/** What one file backup scan found: the phone folders (files) and the upload tasks (tasks). */
data class BackupScanData(
    val files: List<FileBackupDirectory>,
    val tasks: List<FileBackupTask>,
)

/** The result of FileBackupScanner.scanFolderTask: the scan data, or the code and message of its failure. */
sealed class BackupScanResult {
    data class Success(val data: BackupScanData) : BackupScanResult()

    data class Error(val code: Int, val message: String?) : BackupScanResult()
}
