/*
 * Two flow collectors with the same logic. Each one tests values against its predicate, keeps the
 * first match in the RequestHolder and aborts collection.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

// Stores the first value that matches and stops the flow
class TakeWhileCollector2<T>(
    private val p: suspend (T) -> Boolean,
    private val t: RequestHolder
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (p(value)) {
            t.value = value
            // Passing this collector to AbortFlowException lets the calling operator tell its own
            // stop apart from other failures.
            throw AbortFlowException(this)
        }
    }
}

class TakeWhileCollector3<T>(
    private val e: suspend (T) -> Boolean,
    private val t: RequestHolder
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (e(value)) {
            t.value = value
            throw AbortFlowException(this)
        }
    }
}
