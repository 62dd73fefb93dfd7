package unnamed

import android.content.Context
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * Logs in again with a stored login (its saved password) for the download queue, and answers the
 * waiting caller: ActionSuccess with the session (address and sid), or ErrorResult2 with the login's
 * error code. The caller is answered only while it still waits.
 */
class LoginCheckTask(
    private val context: Context,
    private val stored: NasLoginInfoEntity,
    private val strategy: LoginStrategy,
    private val continuation: CancellableContinuation<ActionResult<*>>,
    private val manager: DownloadTaskManager,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LoginSessionManager.store.init(context)
        stored.password = LoginSessionManager.getPassword(stored.hostId, stored.account)
        when (val event = LoginManager().login(context, stored, strategy)) {
            is LoginStatusEvent.LoginSuccess -> {
                strategy.priority = event.loginPriority
                val entity = event.loginInfoEntity
                if (entity != null && continuation.isActive) {
                    DownloadTaskManager.bindLocalPeer(manager, entity)
                    continuation.resume(ActionSuccess(entity))
                } else if (continuation.isActive) {
                    continuation.resume(ErrorResult2(9003, "Login failed when downloading."))
                }
            }
            is LoginStatusEvent.LoginFailed -> {
                if (continuation.isActive) {
                    continuation.resume(ErrorResult2(event.errorCode, "Login failed when downloading."))
                }
            }
            else -> {}
        }
    }
}
