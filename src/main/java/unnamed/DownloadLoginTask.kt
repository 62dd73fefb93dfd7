package unnamed

import android.content.Context
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Opens a session on the server of the queue's current task (the login stored for its hostId and
 * account, with its saved password) and then starts the task's download on it (downloadJob); a
 * missing login fails with 9003, a failed login goes through the queue's error rule with the
 * login's error code.
 */
class DownloadLoginTask(
    private val context: Context,
    private val manager: DownloadTaskManager,
    private val task: Ref.ObjectRef<DownloadTaskEntity?>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val entity = task.element ?: return
        val stored = LoginDatabaseKt.getInstance(context).loginDao().find(entity.hostId, entity.account)
        if (stored == null) {
            manager.handleError(context, entity, 9003)
            return
        }
        LoginSessionManager.store.init(context)
        stored.password = LoginSessionManager.getPassword(stored.hostId, stored.account)
        when (val event = LoginManager().login(context, stored, LoginStrategy())) {
            is LoginStatusEvent.LoginSuccess -> {
                val information = event.loginInfoEntity
                if (information == null) {
                    manager.handleError(context, entity, 9003)
                    return
                }
                manager.loginInfo = information
                DownloadTaskManager.bindLocalPeer(manager, information)
                // The download runs as the queue's downloadJob, as on a session already open, so a
                // pause or stop (reset) cancels it; a pause during the login leaves it waiting.
                if (!manager.running) return
                manager.downloadJob?.cancel(null)
                manager.downloadJob = CoroutineScope(Dispatchers.IO).launch(block = StartDownloadTask(manager, context, task, null, 0))
            }
            is LoginStatusEvent.LoginFailed -> manager.handleError(context, entity, event.errorCode)
            else -> manager.handleError(context, entity, 9003)
        }
    }
}
