package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies on a text file, chosen by [kind] (smallest form: kind 1 only). Kind 1 reads the
 * next chunk of lines from the reader and returns it.
 */
class TextFileLambda(
    private val target: Any?,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return (target as LineFileReader).readLineChunk()
    }
}
