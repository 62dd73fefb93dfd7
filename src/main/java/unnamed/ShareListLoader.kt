/*
 * Fetches four share lists from the remote share service and starts a login for the current
 * session. The four loaders differ only in the category string sent and the IndexContentData
 * setter that receives the handled result. loadLoggedInShare checks the in-memory session, loads
 * the stored login record, caps the connection count, and then collects the login flow. Its
 * callbacks go to AppServices.
 */
package unnamed

import android.content.Context
import com.velveza.aidata.plus.sharefolder.data.IndexContentData
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

suspend fun loadShareList(data: IndexContentData, remoteApi: RemoteFileApi, entity: NasLoginInfoEntity?) {
    try {
        // With no entity, a fixed placeholder address and an empty sid are used, so the request is
        // still attempted. Any exception is printed, and the setter is then never called.
        val s = entity?.ipUrl ?: "http://0.0.0.0"
        val api = ApiFactoryHolder.createService(30, ShareApi::class.java, s)
        // The category is passed as both type arguments. The two lambdas given to handle ignore
        // their input.
        data.setShareResult(ResponseHandler.handle(api.fetchFileList("file_list", entity?.sid ?: "", "share", "share", true, true), { _, _ -> }, { }))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

suspend fun loadExternalShareList(data: IndexContentData, remoteApi: RemoteFileApi, entity: NasLoginInfoEntity?) {
    try {
        val s = entity?.ipUrl ?: "http://0.0.0.0"
        val api = ApiFactoryHolder.createService(30, ShareApi::class.java, s)
        // Same as loadShareList, with the external_share category.
        data.setExternalShareResult(ResponseHandler.handle(api.fetchFileList("file_list", entity?.sid ?: "", "external_share", "external_share", true, true), { _, _ -> }, { }))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

suspend fun loadVirtualShareList(data: IndexContentData, remoteApi: RemoteFileApi, entity: NasLoginInfoEntity?) {
    try {
        val s = entity?.ipUrl ?: "http://0.0.0.0"
        val api = ApiFactoryHolder.createService(30, ShareApi::class.java, s)
        // Same as loadShareList, with the virtual_share category.
        data.setVirtualShareResult(ResponseHandler.handle(api.fetchFileList("file_list", entity?.sid ?: "", "virtual_share", "virtual_share", true, true), { _, _ -> }, { }))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

suspend fun loadCifsList(data: IndexContentData, remoteApi: RemoteFileApi, entity: NasLoginInfoEntity?) {
    try {
        val s = entity?.ipUrl ?: "http://0.0.0.0"
        val api = ApiFactoryHolder.createService(30, ShareApi::class.java, s)
        // Same as loadShareList, with the cifs category.
        data.setCifsResult(ResponseHandler.handle(api.fetchFileList("file_list", entity?.sid ?: "", "cifs", "cifs", true, true), { _, _ -> }, { }))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

suspend fun loadLoggedInShare(context: Context, services: AppServices, scope: CoroutineScope) {
    val nasInfo = SessionState.loginInfo
    val sid = nasInfo?.sid ?: ""
    val hostId = SessionState.loginInfo?.hostId ?: ""
    val account = SessionState.loginInfo?.account ?: ""

    // Returns with no callback at all. Only a missing stored record reports onLoginInfoMissing.
    if (sid.isEmpty() || hostId.isEmpty() || account.isEmpty() || SessionState.connectionConfig == null) {
        return
    }

    val dao = (LoginDatabaseKt.getInstance(context).loginInfoDao())
    // The stored record is looked up by the session's hostId and account, and that record is what
    // login receives.
    val latestLoginInfo = dao.findByHostIdAndAccount(hostId, account)
    if (latestLoginInfo == null) {
        withContext(Dispatchers.Main) { services.onLoginInfoMissing() }
        return
    }

    // Read again after the check at 168, and the function returns if it is now null.
    val flowContext = SessionState.connectionConfig ?: return
    val count = flowContext.maxConnections
    // at most 4 parallel connections
    val targetConcurrency = if (4 <= count) 4 else count
    flowContext.connections = targetConcurrency

    try {
        val loginManager = LoginManager()
        val loginFlow = loginManager.login(context, flowContext, latestLoginInfo)
        // collectLatest cancels an unfinished onLoginResult when a newer result arrives. The sid
        // is the one read before login, not one taken from the result.
        loginFlow.collectLatest { result -> services.onLoginResult(scope, sid, result) }
    } catch (e: Exception) {
        // Failures from login or from collecting are reported on the main dispatcher, while
        // onLoginResult runs in the caller's context.
        withContext(Dispatchers.Main) { services.onLoginFailed() }
    }
}
