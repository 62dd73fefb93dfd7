package unnamed

import android.content.Context
import com.google.gson.Gson
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes a file backup task's new status back to the file backup database. */
object BackupTaskStatus {
    /**
     * Sets the status, the error (as JSON, when given) and the access time (now unless given),
     * saves the row and returns the number of rows changed.
     */
    suspend fun update(
        context: Context,
        task: FileBackupTask,
        status: String,
        error: ApiError? = null,
        time: Long = System.currentTimeMillis(),
    ): Int {
        task.status = status
        if (error != null) {
            task.error = Gson().toJson(error)
        }
        task.accessTime = time.toString()
        return withContext(Dispatchers.IO) {
            FileBackupDatabase.getDatabase(context).fileBackupDao().updateTask(task)
        }
    }
}
