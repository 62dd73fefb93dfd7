package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of a transfer task list's job (FetchTask), by kind: 27 the rows of one status
 * were removed, 28 the failed rows were queued again; the list's callback is told.
 */
class MainUpdateTask(
    private val callback: Any?,
    @Suppress("unused") private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            27 -> (callback as StatusChangedCallback).onStatusChanged()
            28 -> (callback as TransferRestartCallback).onRestarted()
            else -> throw IllegalArgumentException("MainUpdateTask kind $kind")
        }
        return Unit
    }
}
