/*
 * Adapts a flow collector. It pairs each emitted value with the fixed count and forwards it to the
 * delegate, whose expected type depends on kind.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FlowCollectWrapper<T>(
    private val count: Int,
    private val kind: Int,
    private val delegate: Any
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        when (kind) {
            0 -> {
                // A delegate of the wrong type for its kind fails this cast with a
                // ClassCastException.
                val collector = delegate as SuspendAction
                val state = ConnectionState(count, value)
                collector.processSuspend(state)
                Retry.await()
            }
            else -> {
                val collector = delegate as FlowCollector<Any?>
                // Any value that is not a FlowCollectorScope fails here with a ClassCastException.
                val wrapper = FlowValueWrapper(count, value as FlowCollectorScope)
                collector.emit(wrapper)
            }
        }
    }
}
