package unnamed

import com.velveza.connection.kt.VelvezaConnectionException
import kotlinx.coroutines.CoroutineScope

/**
 * Main-thread halves of the view models' loads, chosen by [kind] (written from its callers in
 * TaskCoroutineLambda): kind 22 hands the text reader's next chunk of lines to
 * TextFileViewModel.itemsState, which the reader's StateObserver (kind 1) appends; kinds 10-13 hand
 * the share-folder index's load to IndexContentViewModel.fileList. Kind 17 belongs to a host not in
 * the tree yet; a kind with no branch throws.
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
            // The share-folder index (TaskCoroutineLambda 7): its rows, a NAS error, a mapping
            // failure, or the failed request's own result.
            10 -> (target as IndexContentViewModel).fileList.value = ActionSuccess(value)
            11 -> (value as VelvezaConnectionException).let {
                (target as IndexContentViewModel).fileList.value = ErrorResult2(it.errorCode, it.message)
            }
            12 -> (target as IndexContentViewModel).fileList.value = ErrorResult2(8888, (value as Exception).message)
            13 -> (target as IndexContentViewModel).fileList.value = value
            else -> throw IllegalArgumentException("unknown ViewModelResultLambda kind $kind")
        }
        return Unit
    }
}
