/*
 * Starts a NAS login as an async task in the given scope, stores its Deferred on loginHolder.job,
 * and waits for the result. On success, it unpacks login info and NAS info from the result pair
 * into a LoginSuccess tagged with loginMode.
 */
package unnamed

import com.velveza.libraryasustorlogin.login.database.NasInfoEntity
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class NasLoginCoroutine(
    private val loginHolder: ShareFolderRepository,
    private val loginMode: Int,
    private val resultRef: ShareFolderListBinding,
) {
    suspend fun run(scope: CoroutineScope): LoginStatusEvent {
        val nasLoginDeferred = scope.async(block = BackupCoroutine(8, resultRef))
        // The Deferred is stored before awaiting, so loginHolder holds the running job while it is
        // in progress.
        loginHolder.job = nasLoginDeferred
        val result = nasLoginDeferred.await()
        if (result is ActionSuccess) {
            val resultPair = result.value as ResultPair
            val nasLoginInfo = resultPair.first as NasLoginInfoEntity
            // The check is case-sensitive, so an address beginning with "HTTPS" sets loginByHttps
            // to false.
            val loginByHttps = nasLoginInfo.ipUrl.startsWith("https", false)
            nasLoginInfo.loginByHttps = loginByHttps
            val nasInfoEntity = resultPair.second as NasInfoEntity
            return LoginStatusEvent.LoginSuccess(nasLoginInfo, nasInfoEntity, loginMode)
        }
        // An ErrorResult2 keeps its code and the login info from the binding; any other result maps
        // to code 9000 with no info.
        return if (result is ErrorResult2) {
            LoginStatusEvent.LoginFailed(result.code, resultRef.loginInfo as NasLoginInfoEntity)
        } else {
            LoginStatusEvent.LoginFailed(9000, null)
        }
    }
}
