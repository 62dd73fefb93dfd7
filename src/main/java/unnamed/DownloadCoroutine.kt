package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A step of the download queue run as a coroutine: kind 14 (after the session moved to a new
 * address) sets the queue running again and goes on with the next task there. (Kind 13, telling
 * the state listeners that a task starts, is the first commit's DeviceLoginMapper 13.)
 */
class DownloadCoroutine(
    private val manager: DownloadTaskManager,
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        manager.running = true
        manager.startTransfer(target as Context?)
    }
}
