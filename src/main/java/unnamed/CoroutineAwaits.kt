/*
 * Suspends coroutines on enqueued remote calls, and cancels the call through CancelCallHandler if
 * the waiting coroutine is cancelled. It can also resume a caller with an exception through the IO
 * dispatcher. It keeps one lazily created Cache2 and looks up DetectorOptions keyed by a TagBase.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.suspendCancellableCoroutine

object CoroutineAwaits {
    var instances: Cache2? = null

    suspend fun awaitResult(f: RemoteCall): Any? = suspendCancellableCoroutine { t ->
        t.invokeOnCancellation(CancelCallHandler(f, 0))
        // The cancel handler is registered before enqueue, so a cancellation after registration
        // still reaches the call; the continuation t goes to the task so the task can resume it.
        f.enqueue(JTask(27, t))
    }

    suspend fun awaitCompletion(f: RemoteCall): Any? = suspendCancellableCoroutine { t ->
        t.invokeOnCancellation(CancelCallHandler(f, 1))
        f.enqueue(EntityTask(26, t))
    }

    // Suspends and lets the dispatcher resume the caller with the exception
    suspend fun dispatchException(e: Throwable): Nothing {
        suspendCoroutineUninterceptedOrReturn<Nothing> { continuation ->
            CoroutineDispatchers.ioDispatcher.dispatch(
                continuation.context,
                SuccessTask(13, continuation, e)
            )
            // Returning COROUTINE_SUSPENDED marks this call as suspended; the dispatched
            // SuccessTask then holds the continuation it must resume.
            COROUTINE_SUSPENDED
        }
    }

    @JvmStatic
    @Synchronized
    fun getOrCreateInstance(s: String): DetectorOptions {
        // (0 or 1) or 2 evaluates to 3, so the cache lookup branch is taken.
        val setFlags = (0 or 1) or 2
        if (setFlags == 3) {
            val instance = TagBase(s, 1)

            synchronized(CoroutineAwaits::class.java) {
                // This null check runs under the class lock, so the cache is created once and
                // reused by later calls.
                if (instances == null) {
                    instances = Cache2(2)
                }
                return instances!!.get(instance) as DetectorOptions
            }
        }
        val builder = StringBuilder()
        if ((setFlags and 1) == 0) {
            builder.append(" enableFirelog")
        }
        if ((setFlags and 2) == 0) {
            builder.append(" firelogEventType")
        }
        throw IllegalStateException("Missing required properties:" + builder.toString())
    }
}
