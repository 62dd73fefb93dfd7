/*
 * Picks one of three routines by caseIndex. Each gets the database for the repository's
 * application and runs a query in the caller's coroutine context, then starts a backup runner on
 * the main dispatcher. Case 0 passes the queried backup task entities to BackupUpdateTask. Case 1
 * and the default case run BackupTaskRunner with different final arguments. The default case also
 * refreshes ConfigSync after the main-thread work finishes.
 */
package unnamed

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BackupTaskCoroutine(
    private val caseIndex: Int,
    private val repository: BackupTaskRepository2,
) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                val application = repository.getApplication()
                val database = FileAccessDatabase.getDatabase(application)
                // A null result becomes an empty list and null elements are dropped, so
                // BackupUpdateTask always gets a non-null list of non-null entities.
                @Suppress("UNCHECKED_CAST")
                val tasks = (database.query(SwitchedTask(2, ShowNotificationTask(application, 1))) as List<BackupTaskEntity?>?)
                    ?.filterNotNull() ?: emptyList()
                withContext(Dispatchers.Main) { BackupUpdateTask(repository, tasks, null, 15).run() }
            }
            1 -> {
                val application = repository.getApplication()
                val database = FileAccessDatabase.getDatabase(application)
                database.query(SwitchedTask(1, FailureNotificationTask(application, "fail", 0)))
                withContext(Dispatchers.Main) { BackupTaskRunner(repository, null, 0).run() }
            }
            else -> {
                val application = repository.getApplication()
                val database = FileAccessDatabase.getDatabase(application)
                (database.query(SwitchedTask(2, ShowNotificationTask(application, 2))) as Number).toInt()
                withContext(Dispatchers.Main) { BackupTaskRunner(repository, null, 1).run() }
                // withContext suspends until the main-dispatcher block returns, so this refresh
                // runs only after the runner's run call has finished.
                ConfigSync.refresh(repository.getApplication())
            }
        }
    }
}
