package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory
import com.velveza.aidata.plus.task.backup.file.data.FileBackupInformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The file backup information screen's model: a record's phone folder and NAS folder and the
 * waiting, backed-up and failed files under that NAS folder, as title and text pairs.
 */
class FileBackupInformationViewModel(private val app: Application) : AndroidViewModel(app) {
    @JvmField
    val items = MutableLiveData<List<FileBackupInformation>>()

    fun load(directory: FileBackupDirectory) {
        viewModelScope.launch {
            items.value = withContext(Dispatchers.IO) {
                val status = FileBackupDatabase.getDatabase(app).fileBackupDao().getDirectoryStatus(directory.targetPath)
                listOf(
                    FileBackupInformation(R.string.backup_title_local_path, directory.path),
                    FileBackupInformation(R.string.backup_title_remote_path, directory.targetPath),
                    FileBackupInformation(R.string.backup_label_waiting, status.waitCount.toString()),
                    FileBackupInformation(R.string.backup_label_backed_up, status.successCount.toString()),
                    FileBackupInformation(R.string.backup_label_failed, status.failCount.toString()),
                )
            }
        }
    }
}
