package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The directory scan of a FetchTask job, by kind: 7 reads what the folder at path holds (the folder
 * information page, FetchTask kind 13). Only the kinds whose callers are in the build are here.
 */
class DirectoryInfoTask(
    private val repository: Any?,
    private val path: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        7 -> (repository as LocalFileRepository).directoryInformation(path as String)
        else -> throw IllegalArgumentException("DirectoryInfoTask kind $kind")
    }
}
