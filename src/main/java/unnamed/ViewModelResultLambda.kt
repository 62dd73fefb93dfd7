package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread halves of the view models' loads, chosen by [kind] (written from its callers in
 * TaskCoroutineLambda): kind 22 hands the text reader's next chunk of lines to
 * TextFileViewModel.itemsState, which the reader's StateObserver (kind 1) appends. The other kinds
 * (10-13, 17) belong to hosts not in the tree yet; a kind with no branch throws.
 */
class ViewModelResultLambda(
    private val target: Any?,
    private val value: Any?,
    private val continuation: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            22 -> (target as TextFileViewModel).itemsState.value = value
            else -> throw IllegalArgumentException("unknown ViewModelResultLambda kind $kind")
        }
        return Unit
    }
}
