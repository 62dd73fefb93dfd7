/*
 * Helpers: a waits on pointer events, b starts a block as a coroutine registered with a target,
 * and c tests equality.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.createCoroutine
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object hg7 {
    // Waits for pointer events until no change of the current event is pressed
    @JvmStatic
    suspend fun a(sn: sn5, c: c34) {
        var list = sn.a0.n0.a as List<g34>
        while (true) {
            if (list.none { it.d }) return
            val result = sn.a(c) as b34
            list = result.a as List<g34>
        }
    }

    @JvmStatic
    suspend fun b(k: k34, u: u12) {
        val oy = ContextualBlock(coroutineContext, u, null)
        val tn = k as tn5
        suspendCancellableCoroutine<Any?> { ef ->
            val sn = sn5(tn, ef)
            // Registering sn and starting the block both hold tn.p0's lock, so the block's first
            // step runs only after sn is in tn.o0.
            synchronized(tn.p0) {
                tn.o0.b(sn)
                (oy as suspend sn5.() -> Any?).createCoroutine(sn, sn).resume(Unit)
            }
            ef.invokeOnCancellation(CancellationHandler(26, sn))
        }
    }

    @JvmStatic
    fun c(o: Any?, o1: Any?): Boolean {
        return o === o1 || (o != null && o.equals(o1))
    }
}
