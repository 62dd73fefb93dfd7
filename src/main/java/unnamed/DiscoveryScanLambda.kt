/*
 * Holds coroutine bodies: a loop that hands a BackupTask(5) to xt6 while the scope is active, a
 * flag emitter, and a service scan. The scan asks NsdServiceScanner's api for services of two
 * types, sorts each list and sends them to the receiver as one list.
 */
package unnamed

import java.util.ArrayList
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope

class DiscoveryScanLambda(private val kind: Int) {

    suspend fun invoke(receiver: CoroutineScope) {
        // Runs the frame callback once per frame for as long as the scope stays active
        while (ei7.g(receiver.coroutineContext)) {
            val a = BackupTask(5)
            xt6.a(coroutineContext).D(a)
        }
    }

    suspend fun emitRefreshFlag(receiver: su1) {
        val wj: wj4? = null
        val b = wj == wj4.LAUNCH_INITIAL_REFRESH
        receiver.q(b)
    }

    suspend fun invoke(receiver: su1) {
        val api: RemoteFileApi = NsdServiceScanner.api
        val list = api.getScanner().getServices("_VELVEZA_INIT._tcp.")
        val list1 = api.getScanner().getServices("_VELVEZA_ADM._tcp.")
        val list2 = ArrayList<Any?>()
        val list3 = ArrayList(list)
        // The first type's services come first; each list is sorted separately with its own
        // comparator setup, and an empty list adds nothing, so the receiver may get an empty list.
        if (list3.size != 0) {
            val js = ThreadContextFactory(16)
            bm0.n(list3, SelectorComparator(3, js))
            list2.addAll(list3)
        }
        val list4 = ArrayList(list1)
        if (list4.size != 0) {
            val js = ThreadContextFactory(17)
            bm0.n(list4, SelectorComparator(4, js))
            list2.addAll(list4)
        }
        receiver.q(list2)
    }
}
