package unnamed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.task.backup.media.data.RecordData
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The media backup records screen's model (it stood under the name MediaBackupViewModel with the
 * task screen's status model): sourceList holds one RecordData per NAS folder the backup writes
 * to, read from the saved settings by FetchTask (kind 24).
 */
class MediaBackupRecordViewModel(private val app: Application) : ViewModelBase(app) {
    @JvmField
    var sourceList: ArrayList<RecordData> = ArrayList()

    /** The records shown (sourceList with its counts), set on the main thread by reload. */
    @JvmField
    val records = MutableLiveData<List<RecordData>>()

    /**
     * Reads the saved settings again (as FetchTask kind 24 does: one record per NAS folder of
     * remoteFolderNameMap whose phone folder is still chosen) and counts table_backup's waiting,
     * backed-up and failed rows of each NAS folder.
     */
    fun reload() {
        viewModelScope.launch {
            records.value = withContext(Dispatchers.IO) { readRecords() }
        }
    }

    private fun readRecords(): List<RecordData> {
        val application = app
        val settings = ConfigSync.loadSettings(application) ?: return emptyList()
        sourceList = ArrayList()
        for ((key, value) in settings.remoteFolderNameMap) {
            if (sourceList.firstOrNull { it.remoteFolder == value } != null) continue
            val path = settings.localPath.firstOrNull { it.identify == key } ?: continue
            val remotePath = if (settings.mergeRemoteFolderName) settings.remotePath else settings.remotePath + "/" + value
            sourceList.add(RecordData(value, remotePath, path, count(application, remotePath, "wait"), count(application, remotePath, "success"), count(application, remotePath, "fail")))
        }
        return sourceList
    }

    private fun count(application: Application, targetPath: String, status: String): Long {
        val database = FileAccessDatabase.getDatabase(application)
        return SqliteConnection.performBlocking(database, true, false) { connection ->
            val statement = (connection as Connection).prepare("SELECT COUNT(*) FROM `table_backup` WHERE `targetPath` = ? AND `status` = ?")
            try {
                statement.bindText(1, targetPath)
                statement.bindText(2, status)
                if (statement.step()) statement.getLong(0) else 0L
            } finally {
                statement.close()
            }
        } as Long
    }
}
