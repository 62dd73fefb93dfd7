/*
 * Copies the IP URL from a successful login onto the given entity, then pings the session with it
 * through LoginManager.
 */
package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent

suspend fun LoginIpUpdateCoroutine(entity: NasLoginInfoEntity, loginSuccess: LoginStatusEvent.LoginSuccess) {
    entity.ipUrl = loginSuccess.loginInfoEntity!!.ipUrl
    LoginManager.pingSession(entity)
}
