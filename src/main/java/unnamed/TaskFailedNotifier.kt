package unnamed

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity

/**
 * Tells the download queue's state listeners, on the main thread, that one task failed with the
 * given code (kind 0: a per-task failure, the queue goes on; kind 1: any other failure, stored
 * with the task before the next one starts).
 */
class TaskFailedNotifier(
    private val manager: DownloadTaskManager,
    private val entity: DownloadTaskEntity,
    private val errorCode: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        val listeners = manager.stateListeners?.toList() ?: return
        for (listener in listeners) {
            listener.onTaskProgress(errorCode, entity)
            if (kind == 1) {
                listener.onTaskFinished(entity)
            }
        }
    }
}
