package unnamed

import android.app.Application
import androidx.room.withTransaction
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Coroutine work for a backup task: kind 0 removes the task, any other kind puts it back
 * into the "wait" state. In both cases the task is dropped from the view model's list.
 */
class FileBackupCleanupJob(
    val kind: Int,
    val viewModel: FileBackupViewModel,
    val task: FileBackupTask
) {
    suspend fun run() {
        when (kind) {
            // Kind 0 deletes the task row and its sync rows in one transaction, so either all
            // three are removed or none are.
            0 -> {
                val db = viewModel.getApplication<Application>().let { FileBackupDatabase.get(it) }
                db.withTransaction {
                    db.backupDao().delete(task.id)
                    db.backupDao().deleteBackupTaskByAndroidSync(task.id)
                    db.backupDao().deleteBackupTaskByListSync(task.id)
                }
                // A copy of the current list is edited so that the published value is not changed
                // in place; a missing list becomes empty.
                val tasks = viewModel.items.value?.toMutableList() ?: mutableListOf()
                tasks.removeIf { it.id == task.id }
                // The new list is handed over on the main thread, after the database work is done.
                withContext(Dispatchers.Main) {
                    FileBackupRepositoryImpl(viewModel.getApplication<Application>()).deleteItem(tasks)
                }
            }
            else -> {
                val application = viewModel.getApplication<Application>()
                // Any other kind puts the task back to wait and stamps it with the current time,
                // which decides its place in an accessTime-ordered queue.
                updateBackupTaskStatus(application, task, "wait", accessTime = System.currentTimeMillis())
                val tasks = viewModel.items.value?.toMutableList() ?: mutableListOf()
                tasks.removeIf { it.id == task.id }
                withContext(Dispatchers.Main) {
                    FileBackupRepositoryImpl(viewModel.getApplication<Application>()).deleteItem(tasks)
                }
                // The upload cache is cleared only on this path, after the list has been updated.
                FileUploadClearCache.clear(viewModel.getApplication<Application>())
            }
        }
    }
}
