package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Steps of the download queue run as coroutines: kind 13 (on the main thread, just before a
 * task's bytes are requested) tells the state listeners that the task started; kind 14 (after
 * the session moved to a new address) sets the queue running again and goes on with the next
 * task there.
 */
class DownloadCoroutine(
    private val manager: DownloadTaskManager,
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            13 -> {
                val entity = target as DownloadTaskEntity
                manager.stateListeners?.toList()?.forEach { it.onTaskStarted(entity) }
            }
            else -> {
                manager.running = true
                manager.startTransfer(target as Context?)
            }
        }
    }
}
