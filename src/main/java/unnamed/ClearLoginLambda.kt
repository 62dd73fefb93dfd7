package unnamed

import com.velveza.libraryasustorlogin.cgi.LoginService
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Kind 1: ends the NAS session of the share-in login (ShareSession.loginInfo) in the background,
 * when ShareReceiverActivity drops it (a new share, a status change, a failed import, leaving its
 * login page): login.cgi logout with the login's sid. The callers' other names for it:
 * LoginCleanupTask (ShareTaskHandler), LogoutTask (the activity's back press).
 */
class ClearLoginLambda(
    private val loginInfo: NasLoginInfoEntity,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) throw IllegalArgumentException("ClearLoginLambda kind $kind")
        val sid = loginInfo.sid
        if (sid.isNullOrEmpty() || loginInfo.ipUrl.isEmpty()) return
        withContext(Dispatchers.IO) {
            try {
                RetrofitFactory.createRetrofit(loginInfo.ipUrl, LoginService::class.java)
                    .logoutNas(LoginService.LOGOUT, sid).execute().body()?.close()
            } catch (e: Exception) {
                // The box could not be reached: its session ends by itself.
                e.printStackTrace()
            }
        }
    }
}
