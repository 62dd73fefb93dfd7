package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.task.backup.file.data.FileBackupInformation
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The file backup records screen's model: one record per phone folder of the stored settings, for
 * the NAS folder its files go to (the backup's NAS folder and the phone folder's name, as
 * FileBackupScanner makes it) with the waiting, backed-up and failed files under it; an opened
 * folder's records are its subfolders and its files. A record's information (FetchTask kind 8)
 * arrives in [information].
 */
class FileBackupRecordViewModel(private val app: Application) : AndroidViewModel(app) {
    @JvmField
    val records = MutableLiveData<List<FileBackupRecordStatus>>()

    @JvmField
    val information = MutableLiveData<List<FileBackupInformation>>()

    fun loadRecords() {
        viewModelScope.launch { records.value = withContext(Dispatchers.IO) { readRecords() } }
    }

    /**
     * A folder record opened: its subfolders (the scan's folder rows under it), each a folder record
     * counting its files as the folders' records do, then its files (waiting, backed up, failed),
     * each a file record.
     */
    fun loadDirectory(directory: FileBackupDirectory) {
        viewModelScope.launch {
            records.value = withContext(Dispatchers.IO) {
                val dao = FileBackupDatabase.getDatabase(app).fileBackupDao()
                dao.getAllDirectoriesLikeSync(directory.targetPath).filter { it.targetPath == directory.targetPath }
                    .map { folderRecord(dao, it.path, UrlBuilder.join(directory.targetPath, "/", File(it.path).name)) } +
                listOf("wait" to R.string.backup_label_waiting, "success" to R.string.backup_label_backed_up, "fail" to R.string.backup_label_failed)
                    .flatMap { (status, label) ->
                        dao.loadBackupTasks(status, BackupTable.Scan.ordinal)
                            .filter { it.targetPath == directory.targetPath }
                            .map { FileBackupRecordStatus(title = it.fileName, message = it.fileName + ": " + app.getString(label), task = it) }
                    }
            }
        }
    }

    fun loadRecordInformation(record: FileBackupRecordStatus) {
        viewModelScope.launch(Dispatchers.IO) { FetchTask(record, this@FileBackupRecordViewModel, null, 8).invoke(this) }
    }

    private fun readRecords(): List<FileBackupRecordStatus> {
        val settings = CacheClearer.loadSettings(app) ?: return emptyList()
        val dao = FileBackupDatabase.getDatabase(app).fileBackupDao()
        return settings.localPath.map { path -> folderRecord(dao, path, UrlBuilder.join(settings.remotePath, "/", File(path).name)) }
    }

    /** The record of the phone folder [path] backed up into [target]: its files by status, its subfolders' among them. */
    private fun folderRecord(dao: SchedulerSet, path: String, target: String): FileBackupRecordStatus {
        val status = dao.getDirectoryStatus(target)
        return FileBackupRecordStatus(
            title = target,
            message = app.getString(R.string.media_backup_label_record, target, status.waitCount, status.successCount, status.failCount),
            directory = FileBackupDirectory(path, target, File(path).name, null),
        )
    }

    companion object {
        /** A folder record's information: its phone folder, NAS folder and files by status. */
        @JvmStatic
        fun loadDirectoryInformation(viewModel: FileBackupRecordViewModel, directory: FileBackupDirectory): List<FileBackupInformation> {
            val status = FileBackupDatabase.getDatabase(viewModel.app).fileBackupDao().getDirectoryStatus(directory.targetPath)
            return listOf(
                FileBackupInformation(R.string.backup_title_local_path, directory.path),
                FileBackupInformation(R.string.backup_title_remote_path, directory.targetPath),
                FileBackupInformation(R.string.backup_label_waiting, status.waitCount.toString()),
                FileBackupInformation(R.string.backup_label_backed_up, status.successCount.toString()),
                FileBackupInformation(R.string.backup_label_failed, status.failCount.toString()),
            )
        }

        /** The time a file's backup finished, as date and time of day; none (0) gives "". */
        @JvmStatic
        fun formatElapsed(time: Long): String =
            if (time <= 0L) "" else TimeFormatter.formatDate(time) + " " + TimeFormatter.formatTime(time)
    }
}
