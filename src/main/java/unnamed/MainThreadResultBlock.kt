package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread halves of AppSuspendLambda's NAS fetches: the fetch runs off the main thread and
 * hands its result here through withContext(Main). Kind 2 (AppSuspendLambda 19, a folder's
 * information page) sets the folder's properties result, ActionSuccess or ErrorResult2, on
 * ThumbnailViewModel.stateView, which FileThumbnailFragment observes. Kind 3 (AppSuspendLambda 20,
 * the share-folder APK page) sets the file fetched into the cache on ShareFolderViewModel3's
 * repository, which SwitchLambda 14 hears.
 */
class MainThreadResultBlock(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (first as ThumbnailViewModel).stateView.value = second
            3 -> (second as ShareFolderViewModel3).repository.value = first
            else -> throw IllegalArgumentException("unknown MainThreadResultBlock kind $kind")
        }
    }
}
