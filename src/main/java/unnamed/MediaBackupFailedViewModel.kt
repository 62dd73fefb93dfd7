package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The photo backup failed screen's model: table_backup's rows whose upload failed (status "fail",
 * with the error code), and the retry of one of them (the row waits again and a new run takes it
 * up, ConfigSync.refresh).
 */
class MediaBackupFailedViewModel(private val app: Application) : AndroidViewModel(app) {
    /** One failed photo: its row id, phone path and error code. */
    class FailedPhoto(val uId: Long, val path: String, val errorCode: Int)

    @JvmField
    val failedTasks = MutableLiveData<List<FailedPhoto>>()

    fun loadFailed() {
        viewModelScope.launch { failedTasks.value = withContext(Dispatchers.IO) { readFailed() } }
    }

    fun retry(photo: FailedPhoto) {
        viewModelScope.launch {
            failedTasks.value = withContext(Dispatchers.IO) {
                SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(app), false, true) { connection ->
                    val statement = (connection as Connection).prepare("UPDATE `table_backup` SET `status` = 'wait', `errorCode` = NULL WHERE `uId` = ?")
                    try {
                        statement.bindLong(1, photo.uId)
                        statement.executeUpdateDelete()
                    } finally {
                        statement.close()
                    }
                }
                readFailed()
            }
            ConfigSync.refresh(app)
        }
    }

    private fun readFailed(): List<FailedPhoto> {
        @Suppress("UNCHECKED_CAST")
        return SqliteConnection.performBlocking(FileAccessDatabase.getDatabase(app), true, false) { connection ->
            val statement = (connection as Connection).prepare("SELECT `uId`, `path`, `errorCode` FROM `table_backup` WHERE `status` = 'fail' ORDER BY `accessTime`")
            val photos = ArrayList<FailedPhoto>()
            try {
                while (statement.step()) {
                    photos.add(FailedPhoto(statement.getLong(0), statement.getText(1) ?: "", statement.getText(2)?.toIntOrNull() ?: 9200))
                }
            } finally {
                statement.close()
            }
            photos
        } as List<FailedPhoto>
    }
}
