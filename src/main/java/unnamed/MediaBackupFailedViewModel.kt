package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo backup failed screen's model: table_backup's rows whose upload failed (status "fail",
 * with the error code; CaseDispatcher 5). A row's retry and delete are MediaBackupRetryJob's.
 */
class MediaBackupFailedViewModel(private val app: Application) : AndroidViewModel(app) {
    @JvmField
    val failedTasks = MutableLiveData<List<BackupTaskEntity>>()

    fun loadFailed() {
        viewModelScope.launch {
            failedTasks.value = withContext(Dispatchers.IO) {
                @Suppress("UNCHECKED_CAST")
                SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(app), true, false, CaseDispatcher(5)) as List<BackupTaskEntity>
            }
        }
    }
}
