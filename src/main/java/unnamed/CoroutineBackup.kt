package unnamed

import android.content.Context
import android.content.Intent

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import com.velveza.libraryasustormonitor.network.NetworkChangeActivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Blocks the login status handler launches, chosen by kind: 2 waits while the app logs in again
 * after a network change (LoginStatusCollector cancels it when an answer comes first), then opens
 * the network change screen, from which the user reconnects or goes back to the login tab.
 */
class CoroutineBackup(
    @JvmField val kind: Int,
    @JvmField val context: Context,
    completion: Continuation<*>?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind != 2) throw IllegalArgumentException("CoroutineBackup kind $kind")
        val block: suspend () -> Unit = {
            delay(RELOGIN_WAIT_MS)
            withContext(Dispatchers.Main) { openNetworkChange(context) }
        }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    companion object {
        const val RELOGIN_WAIT_MS = 3000L
    }
}

/** The network change screen, in a task of its own (the caller is the application). */
fun openNetworkChange(context: Context) {
    val intent = Intent(context, NetworkChangeActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
}

/** The login status of logging in again with the login followed (LoginStatusCollector). */
fun awaitLoginStatus(context: Context, loginInfo: NasLoginInfoEntity?): LoginStatusEvent {
    if (loginInfo == null) {
        return LoginStatusEvent.LoginFailed(9003, null)
    }
    return LoginManager().login(context, loginInfo, LoginStrategy())
}

/** Logging in again failed: the network change screen lets the user retry or log in anew. */
fun onLoginFailed(context: Context) {
    openNetworkChange(context)
}
