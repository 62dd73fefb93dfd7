/*
 * Sends one long-poll request to the saved login's address with its session id through the shared
 * executor, and turns any exception into an ApiFailure with code 9000 instead of throwing.
 */
package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity

class LongPollingFetcher {
    suspend fun fetchLongPolling(entity: NasLoginInfoEntity?, timeout: Int): ActionResult<*> {
        return try {
            // A null entity falls back to this placeholder address.
            val ipUrl = entity?.ipUrl ?: "http://0.0.0.0"
            val api = ServiceFactory.create(timeout, LongPollingApi::class.java, ipUrl) as LongPollingApi
            val sid = entity?.sid ?: ""
            val apiCall = api.poll("longpolling", sid, timeout, "0")
            
            RequestExecutor.shared.execute(apiCall, RetryPolicy(2, null, 8)) as ActionResult<*>
        } catch (e: Exception) {
            ApiFailure(9000, "Exception:$e")
        }
    }
}
