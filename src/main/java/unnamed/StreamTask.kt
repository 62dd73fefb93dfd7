package unnamed

import java.io.InputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Closes a response stream off the main thread (kind 7); a failing close is only printed.
 */
class StreamTask(
    private val kind: Int,
    private val stream: InputStream,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            stream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
