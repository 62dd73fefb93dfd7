package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A result handed to a screen's view model on the main thread, chosen by kind. Kind 6: the local
 * image page's preview could not be made (FileErrorCoroutine), so the page gets a LoadFailure and
 * shows the file panel instead.
 */
class ResultTask(
    private val owner: Any?,
    private val value: Any?,
    continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        6 -> {
            (owner as LocalFileViewerViewModel).loadResult.value = LoadFailure(value as Throwable)
            Unit
        }
        else -> throw IllegalArgumentException("ResultTask kind $kind")
    }
}
