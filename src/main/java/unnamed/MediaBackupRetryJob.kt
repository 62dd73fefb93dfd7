package unnamed

import android.app.Application
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A failed photo of the photo backup's failed screen (the media counterpart of FileBackupCleanupJob):
 * kind 0 (TaskDispatcher 21, the row's delete) removes its table_backup row; any other kind (the
 * row's retry) puts it back to wait, stamped now, and starts a run (ConfigSync.refresh) that
 * uploads it. Either way the photo leaves the screen's list.
 */
class MediaBackupRetryJob(
    private val viewModel: MediaBackupFailedViewModel,
    private val entity: BackupTaskEntity,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val application = viewModel.getApplication<Application>()
        val dao = FileAccessDatabase.getInstance(application).backupDao()
        if (kind != 0) {
            entity.status = "wait"
            entity.errorCode = null
            entity.accessTime = System.currentTimeMillis().toString()
        }
        // The backup dao's delete (variant 0) or update (variant 1) of the row, by its uId.
        val statement = if (kind == 0) dao.storageDao else dao.jobDao
        SqliteConnection.performBlocking(dao.database, false, true) { statement.updateEntity(it as Connection, entity) }
        val rest = viewModel.failedTasks.value.orEmpty().filter { it.uId != entity.uId }
        withContext(Dispatchers.Main) { viewModel.failedTasks.value = rest }
        if (kind != 0) ConfigSync.refresh(application)
    }
}
