package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Drops the download queue's open connections when its session is dropped (kind 0 after an error
 * the user is told about, 1 after a connection error, 2 before logging in again), so the next
 * request opens a fresh connection to the NAS's current address.
 */
class ResetConnectionTask(
    private val manager: DownloadTaskManager,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ApiFactory.baseClient.connectionPool.evictAll()
    }
}
