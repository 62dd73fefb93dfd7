package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Blocks launched on a status monitor's scope, chosen by kind: 17 hands every status the monitor
 * hears to the login status handler (handleStatus), for as long as the scope lives.
 */
class CoroutineBlock(
    @JvmField val holder: StatusHolder,
    @JvmField val handler: LoginStatusHandler,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind != 17) throw IllegalArgumentException("CoroutineBlock kind $kind")
        val block: suspend () -> Unit = { holder.statuses.collect { handler.handleStatus(it) } }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}
