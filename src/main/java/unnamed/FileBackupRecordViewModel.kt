package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The file backup records screen's model: one record per phone folder of the stored settings, for
 * the NAS folder its files go to (the backup's NAS folder and the phone folder's name, as
 * FileBackupScanner makes it) with the waiting, backed-up and failed files under it.
 */
class FileBackupRecordViewModel(private val app: Application) : AndroidViewModel(app) {
    @JvmField
    val records = MutableLiveData<List<FileBackupRecordStatus>>()

    fun loadRecords() {
        viewModelScope.launch { records.value = withContext(Dispatchers.IO) { readRecords() } }
    }

    private fun readRecords(): List<FileBackupRecordStatus> {
        val settings = CacheClearer.loadSettings(app) ?: return emptyList()
        val dao = FileBackupDatabase.getDatabase(app).fileBackupDao()
        return settings.localPath.map { path ->
            val name = File(path).name
            val target = UrlBuilder.join(settings.remotePath, "/", name)
            val status = dao.getDirectoryStatus(target)
            FileBackupRecordStatus(
                title = target,
                message = app.getString(R.string.media_backup_label_record, target, status.waitCount, status.successCount, status.failCount),
                directory = FileBackupDirectory(path, target, name, null),
            )
        }
    }
}
