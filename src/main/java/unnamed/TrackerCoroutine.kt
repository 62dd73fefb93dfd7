package unnamed

import com.velveza.aidata.plus.MainActivity

import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * MainActivity's task tracker job (LaunchLoginCallbacks's login step launches it on the main thread): kind 7
 * has each receiver of the tracker look at its tasks every few seconds (the database read off the
 * main thread), until the job is cancelled by the next login or the screen goes.
 */
class TrackerCoroutine(
    @JvmField val activity: MainActivity,
    @JvmField val tracker: TaskTracker,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind != 7) throw IllegalArgumentException("TrackerCoroutine kind $kind")
        val block: suspend () -> Unit = { track() }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private suspend fun track() {
        while (coroutineContext.isActive) {
            val receivers = ArrayList(tracker.getTasks())
            withContext(Dispatchers.IO) { receivers.forEach { it.check() } }
            delay(INTERVAL_MS)
        }
    }

    companion object {
        const val INTERVAL_MS = 3000L
    }
}
