package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The share-folder tab's jobs on one NAS folder, kind: 0 add the folder (by path) to the
 * favourites (ShareFolderBaseFragment.processFile), 1 empty the recycle bin of the share named
 * (DialogChoiceListener 12), 2 remove the favourite named (DialogChoiceListener 11), 3 rename a
 * favourite (by path) as shown (name; the view model's editFavorite). The result is posted on the
 * main thread to the holder the base fragment observes for that job (ResultPostLambda 0, 16, 14,
 * 8: onFavoriteAdded, onRecycleBinEmptied, onFavoriteRemoved, onFavoriteNameEdited).
 */
class PathCoroutine(
    private val viewModel: ShareFolderBaseViewModel,
    private val path: String,
    private val name: String?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: ShareFolderBaseViewModel, path: String, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, path, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = ShareFolderRepository.getInstance(viewModel.getAppContext())
        val (result, holder) = when (kind) {
            0 -> repository.addFavorite(path) to 0
            1 -> repository.emptyRecycleBin(path) to 16
            2 -> repository.removeFavorite(path) to 14
            3 -> repository.editFavorite(path, name) to 8
            else -> throw IllegalArgumentException("PathCoroutine kind $kind")
        }
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, holder)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
