package unnamed

/**
 * Hands a queue-level error code to the download queue's listeners on the main thread: kind 1
 * when the session was dropped and the queue retries, kind 0 when the whole queue stopped (the
 * progress listeners also get the error then).
 */
class ErrorCodeNotifier(
    private val manager: DownloadTaskManager,
    private val errorCode: Int,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            manager.callbacks?.toList()?.forEach { it.onError(errorCode) }
        }
        manager.stateListeners?.toList()?.forEach { it.onTaskWaiting(errorCode) }
    }
}
