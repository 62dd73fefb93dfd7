package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread halves of AppSuspendLambda's NAS fetches: the fetch runs off the main thread and
 * hands its result here through withContext(Main). Kind 2 (AppSuspendLambda 19, a folder's
 * information page) sets the folder's properties result, ActionSuccess or ErrorResult2, on
 * ThumbnailViewModel.stateView, which FileThumbnailFragment observes. Kind 3 (AppSuspendLambda 20,
 * the share-folder APK page) sets the file fetched into the cache on ShareFolderFullScreenViewModel's
 * repository, which SwitchLambda 14 hears. Kinds 4 and 5 (AppSuspendLambda 21 and 22, the
 * share-folder image information page) set the address of the image's place and the image
 * information the NAS gave on ShareFolderInfoViewModel, which ObserverListener 1 and 0 hear. Kind
 * 14 (AppSuspendLambda 23, the share-folder video information page) sets the NAS's video
 * information answer on SharePreviewViewModel.state, which VideoInfoHandler 0 hears.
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
            3 -> (second as ShareFolderFullScreenViewModel).repository.value = first
            4 -> (first as ShareFolderInfoViewModel).settingsInfo.value = second
            // Only an answer with image information changes the page.
            5 -> if (second is ActionSuccess<*>) {
                (first as ShareFolderInfoViewModel).cameraInfo.value = first.imageInformation
            }
            14 -> (first as SharePreviewViewModel).state.value = second
            else -> throw IllegalArgumentException("unknown MainThreadResultBlock kind $kind")
        }
    }
}
