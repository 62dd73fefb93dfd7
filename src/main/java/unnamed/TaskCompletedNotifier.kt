package unnamed

import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity

/**
 * Tells the download queue's state listeners, on the main thread, that a task was saved as done:
 * kind 0 an empty file made on the phone without a request, kind 1 a downloaded file.
 */
class TaskCompletedNotifier(
    private val manager: DownloadTaskManager,
    private val entity: DownloadTaskEntity,
    private val kind: Int
) : Runnable {
    override fun run() {
        manager.stateListeners?.toList()?.forEach { it.onTaskFinished(entity) }
    }
}
