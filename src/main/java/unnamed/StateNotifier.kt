package unnamed

/**
 * Tells the download queue's progress listeners (posted on the main thread) how the queue runs:
 * 1 started, 2 every task done (the listeners put up the "download complete" notice), 3 stopped
 * after too many recovery rounds. Built from a flag, it reports a stop by reset(): a running
 * download was cancelled (finished), or nothing was running (resumable).
 */
class StateNotifier(private val manager: DownloadTaskManager, private val state: Int) : Runnable {

    constructor(manager: DownloadTaskManager, jobCancelled: Boolean) : this(manager, if (jobCancelled) 3 else 4)

    override fun run() {
        val listeners = manager.callbacks?.toList() ?: return
        for (listener in listeners) {
            when (state) {
                1 -> listener.onStart()
                2 -> listener.onRetry()
                3 -> listener.onFinish()
                else -> listener.onResume()
            }
        }
    }
}
