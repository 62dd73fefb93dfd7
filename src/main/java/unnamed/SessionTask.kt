package unnamed

import com.velveza.libraryasustorlogin.cgi.LoginService
import com.velveza.libraryasustorlogin.utilities.RetrofitFactory
import kotlin.coroutines.Continuation

/**
 * Session blocks run in the background, by kind. Kind 3 (a password change of the signed-in
 * account failed at the box): ends the account's session on the box (login.cgi logout) before the
 * screen goes back with the error.
 */
class SessionTask(
    @JvmField val arity: Int,
    @JvmField val continuation: Continuation<*>?,
    @JvmField val kind: Int,
) : Function2<Any?, Continuation<Any?>, Any?> {
    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        when (kind) {
            else -> {
                val login = LoginHolder.currentLogin ?: return UnitValue.INSTANCE
                val url = LoginManager().baseUrl(login) ?: return UnitValue.INSTANCE
                try {
                    RetrofitFactory.createRetrofit(url, LoginService::class.java).logoutNas(LoginService.LOGOUT, login.sid).execute().body()?.close()
                } catch (e: Exception) {
                    // The box may already have ended the session.
                }
            }
        }
        return UnitValue.INSTANCE
    }
}
