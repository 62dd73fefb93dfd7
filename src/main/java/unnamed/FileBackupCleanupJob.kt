package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine work for a failed file of the file backup's failed screen: kind 0 removes the task,
 * any other kind puts it back into the "wait" state. In both cases the task is dropped from the
 * view model's list.
 */
class FileBackupCleanupJob(
    val kind: Int,
    val viewModel: FileBackupFailedViewModel,
    val task: FileBackupTask
) {
    /** Runs the job on the view model's scope, off the main thread. */
    fun launch() {
        viewModel.viewModelScope.launch(Dispatchers.IO) { run() }
    }

    suspend fun run() {
        val application = viewModel.getApplication<Application>()
        val dao = FileBackupDatabase.getDatabase(application).fileBackupDao()
        // A copy of the current list is edited so that the published value is not changed in
        // place; a missing list becomes empty.
        val tasks = viewModel.failedTasks.value?.toMutableList() ?: mutableListOf()
        tasks.removeIf { it === task }
        when (kind) {
            // Kind 0 deletes the task row.
            0 -> {
                dao.deleteTask(task)
                // The new list is handed over on the main thread, after the database work is done.
                withContext(Dispatchers.Main) { viewModel.failedTasks.value = tasks }
            }
            else -> {
                // Any other kind puts the task back to wait and stamps it with the current time,
                // which decides its place in an accessTime-ordered queue.
                task.status = "wait"
                task.error = null
                task.accessTime = System.currentTimeMillis().toString()
                dao.updateTask(task)
                withContext(Dispatchers.Main) { viewModel.failedTasks.value = tasks }
                // The backup service takes the waiting file up, after the list has been updated.
                CacheClearer.startBackupService(application)
            }
        }
    }
}
