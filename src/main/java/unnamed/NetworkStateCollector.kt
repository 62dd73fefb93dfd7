package unnamed

import com.velveza.libraryasustormonitor.network.NetworkChangeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The network-change screen's wait (launched in its lifecycle scope, so it ends with the screen):
 * it asks the NAS of the current login for its state every few seconds; once the box answers on
 * the new network the app logs in again with that login, and when the session has ended (or
 * there is no login) it goes back to the login tab. Other failures (the box is not reachable yet)
 * keep it waiting.
 */
class NetworkStateCollector(
    val activity: NetworkChangeActivity,
    completion: Continuation<*>?,
    val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (suspend { awaitNas() }).startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun awaitNas() {
        val component = (activity.sdkLazy as Lazy<*>).value as SdkComponent
        val api = (activity.apiLazy as Lazy<*>).value as EventApi
        val loginInfo = AppConfig.loginInfo
        if (loginInfo == null) {
            component.backToLogin(activity)
            return
        }
        while (true) {
            // stamp "0" makes events.cgi answer at once with the box's state
            val result = withContext(Dispatchers.IO) { api.getEventStatus(loginInfo, 0, "0") }
            if (result is ActionSuccess) {
                component.reconnect(activity, loginInfo)
                return
            }
            if (result is ErrorResult2 && result.code == 5000) {
                component.backToLogin(activity)
                return
            }
            delay(RETRY_MILLIS)
        }
    }

    companion object {
        const val RETRY_MILLIS = 3000L
    }
}
