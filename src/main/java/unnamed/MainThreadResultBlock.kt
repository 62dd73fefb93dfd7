package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The main-thread end of an AppSuspendLambda fetch, by kind: 3 the share-folder APK page's file
 * fetched into the cache reaches the page's view model (repository, which SwitchLambda 14 hears).
 */
class MainThreadResultBlock(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            3 -> (second as ShareFolderViewModel3).repository.value = first
            else -> throw IllegalArgumentException("MainThreadResultBlock kind $kind")
        }
        return Unit
    }
}
