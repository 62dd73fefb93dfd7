package unnamed

import androidx.lifecycle.MutableLiveData
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The counts on the task tab's cards, loaded off the main thread and posted to TaskViewModel's
 * holders, by kind: 0 the download card (ongoing = waiting or paused rows of table_download,
 * completed, failed), 1 the upload card (the same of table_upload), 2 the NAS task monitor card
 * from TaskListManager's last list (its first running task, and the running, finished and failed
 * counts).
 */
class TransferStatsLoader(
    private val viewModel: TaskViewModel,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val context = (viewModel as androidx.lifecycle.AndroidViewModel).getApplication<android.app.Application>()
        val database = FileAccessDatabase.getInstance(context)
        when (kind) {
            0 -> {
                val dao = database.downloadDao().database
                post(viewModel.downloadStartState, database.runInTransaction(SwitchedTask(2, FileAccessDbQuery(context, 2))))
                post(viewModel.downloadLengthState, count(dao, "success", 13))
                post(viewModel.downloadRetryState, count(dao, "fail", 13))
            }
            1 -> {
                val dao = database.uploadDao().database
                post(viewModel.uploadTaskState, database.runInTransaction(SwitchedTask(2, FileAccessDbQuery(context, 5))))
                post(viewModel.uploadLengthState, count(dao, "success", 20))
                post(viewModel.uploadStatusState, count(dao, "fail", 20))
            }
            2 -> {
                val running = TaskListManager.getRunningTasks() ?: emptyList()
                post(viewModel.stateListener, running.firstOrNull())
                post(viewModel.downloadStatusState, running.size)
                post(viewModel.downloadProgressState, TaskListManager.getFinishedTasks()?.size ?: 0)
                post(viewModel.uploadProgressState, TaskListManager.getFailedTasks()?.size ?: 0)
            }
            else -> throw IllegalArgumentException("TransferStatsLoader: unknown kind $kind")
        }
        return UnitValue.INSTANCE
    }

    private fun count(dao: RoomQuery, status: String, query: Int): Long =
        (SqliteConnection.performBlocking(dao, true, false, TransferTaskQuery(status, query)) as Number).toLong()

    @Suppress("UNCHECKED_CAST")
    private fun post(holder: Lazy<*>, value: Any?) {
        (holder.value as MutableLiveData<Any?>).postValue(value)
    }
}
