package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/*
 * The share-folder tab's jobs on one NAS path (ShareFolderBaseFragment.processFile, the view
 * model's removeFavorite/editFavorite/emptyRecycleBin), kind: 0 add the folder to the favourites,
 * 1 remove a favourite, 2 rename a favourite as shown (name), 3 empty a recycle bin. The result is
 * posted on the main thread to the holder the base fragment observes for that job (ResultPostLambda
 * 0, 14, 8, 16: onFavoriteAdded, onFavoriteRemoved, onFavoriteNameEdited, onRecycleBinEmptied).
 */
class PathCoroutine(
    private val viewModel: ShareFolderViewModel2,
    private val path: String,
    private val name: String?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    constructor(viewModel: ShareFolderViewModel2, path: String, continuation: Continuation<*>?, kind: Int) :
        this(viewModel, path, null, continuation, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = ShareFolderRepository.getInstance(viewModel.getAppContext())
        val (result, holder) = when (kind) {
            0 -> repository.addFavorite(path) to 0
            1 -> repository.removeFavorite(path) to 14
            2 -> repository.editFavorite(path, name) to 8
            3 -> repository.emptyRecycleBin(path) to 16
            else -> throw IllegalArgumentException("PathCoroutine kind $kind")
        }
        val post = ResultPostLambda(viewModel, result as ActionResult<*>, null, holder)
        withContext(Dispatchers.Main, post as suspend CoroutineScope.() -> Any?)
    }
}
