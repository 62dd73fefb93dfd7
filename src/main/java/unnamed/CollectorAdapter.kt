package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector a flow built around FetchTask 23 hands its upstream values to, by kind: 4 passes
 * each value on to the downstream collector (whatever else the first commit's kind 4 did to the
 * value is not in the sources).
 */
class CollectorAdapter(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> downstream.emit(value)
            else -> throw IllegalArgumentException("CollectorAdapter kind $kind")
        }
    }
}
