package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.library.asustorfileaccess.login.LoginInformation
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Opens a session on the server of the queue's current task (the login stored for its hostId and
 * account) and then downloads the task on it; a failed login goes through the queue's error
 * rule with the login's error code.
 */
class DownloadLoginTask(
    private val context: Context,
    private val manager: DownloadTaskManager,
    private val task: Ref.ObjectRef<DownloadTaskEntity?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity = task.element ?: return
        val result = LoginSessionManager2().performLogin(context, entity.hostId, entity.account, LoginStrategy())
        if (result is ActionSuccess<*>) {
            val information = result.value as LoginInformation
            manager.loginInfo = information.information
            DownloadTaskManager.bindLocalPeer(manager, information.information)
            DownloadTaskManager.downloadTask(manager, context, entity)
        } else {
            manager.handleError(context, entity, (result as? ErrorResult2)?.code ?: 9003)
        }
    }
}
