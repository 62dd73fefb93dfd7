package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Steps run on the main thread, chosen by kind. Kind 4 (download queue, after a connection or
 * login error): the queue looks for its NAS again with the stored login, every three minutes,
 * and moves the queue to the address it answers on (DownloadTaskManager.ensureLogin).
 * Kinds 2 and 3 belong to the share-folder screens (FlowDispatcher) and are not written yet.
 */
class AccountLoadAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            4 -> {
                val context = first as Context
                val entity = second as DownloadTaskEntity
                val manager = third as DownloadTaskManager
                manager.pollJob?.cancel(null)
                manager.pollJob = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    manager.ensureLogin(context, entity, LoginStrategy())
                }
            }
            else -> throw IllegalStateException("AccountLoadAction kind $kind is not written")
        }
    }
}
