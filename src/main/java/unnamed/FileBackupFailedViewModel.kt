package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The file backup failed screen's model: the files whose upload failed for good (status "fail",
 * the error FileBackupManager stored as an ApiError's JSON), and the retry that puts them back
 * into the queue and starts the backup service.
 */
class FileBackupFailedViewModel(private val app: Application) : AndroidViewModel(app) {
    @JvmField
    val failedTasks = MutableLiveData<List<FileBackupTask>>()

    fun loadFailed() {
        viewModelScope.launch { failedTasks.value = withContext(Dispatchers.IO) { readFailed() } }
    }

    /** The failed files waiting again; the backup service then takes them up. */
    fun retryAll() {
        viewModelScope.launch {
            failedTasks.value = withContext(Dispatchers.IO) {
                val dao = FileBackupDatabase.getDatabase(app).fileBackupDao()
                for (task in readFailed()) {
                    task.status = "wait"
                    task.error = null
                    dao.updateTask(task)
                }
                readFailed()
            }
            CacheClearer.startBackupService(app)
        }
    }

    /** The error code of a failed file (9200, unknown, when none was stored). */
    fun errorCode(task: FileBackupTask): Int =
        task.error?.let { ApiServiceFactory.fromJson(ApiError::class.java, Gson(), it)?.errorCode } ?: 9200

    private fun readFailed(): List<FileBackupTask> =
        FileBackupDatabase.getDatabase(app).fileBackupDao().loadBackupTasks("fail", BackupTable.Scan.ordinal)
}
