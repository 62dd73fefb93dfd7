package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Downloads the queue's current task on the session already open (kind 0): the ranged request,
 * then the copy into the phone file.
 */
class StartDownloadTask(
    private val manager: DownloadTaskManager,
    private val context: Context,
    private val task: Ref.ObjectRef<DownloadTaskEntity?>,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity = task.element ?: return
        DownloadTaskManager.downloadTask(manager, context, entity)
    }
}
