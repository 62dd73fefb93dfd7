/*
 * Runs a ServerListLoadCoroutine block for the activity and list on the main dispatcher,
 * suspending the caller until that block completes.
 */
package unnamed

import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun serverListLoadCoroutine2(i: Int, serverListActivity: ServerListActivity, list: ArrayList<Any?>) {
    // Only 0 selects mode 0; every other value of i, negatives included, selects mode 1.
    if(i == 0) {
        withContext(Dispatchers.Main, ServerListLoadCoroutine(serverListActivity, list, null, 0) as suspend CoroutineScope.() -> Any?)
    } else {
        withContext(Dispatchers.Main, ServerListLoadCoroutine(serverListActivity, list, null, 1) as suspend CoroutineScope.() -> Any?)
    }
}
