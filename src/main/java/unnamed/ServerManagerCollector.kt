package unnamed

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Reads the saved servers into the saved servers screen's list, launched in its lifecycle scope:
 * kind 1 when the screen comes to the front or an edit returns, kind 0 when the sibling apps'
 * logins were merged in. Both reload the list the same way (the older screen rebuilt its list
 * from the database in both cases).
 */
class ServerManagerCollector(
    val activity: ServerManagerActivity,
    completion: Continuation<*>?,
    val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (suspend { collect() }).startCoroutineUninterceptedOrReturn(continuation)
    }

    private suspend fun collect() {
        // collectLatest cancels the previous handler when a new server value arrives, so only the
        // newest value finishes handling.
        (activity.sharedViewModel.value as ServerManagerViewModel).serverFlow()
            .collectLatest { servers ->
                val adapter = activity.getListViewModel()
                adapter.servers = servers
                adapter.notifyDataSetChanged()
            }
    }
}
