/*
 * Collects a flow through Scheduler.collectCatching and passes any Throwable it returns to a
 * handler typed by kind: kind 0 handles it once, and other kinds decide per failure whether to
 * collect again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryFlowCollector<T>(
    private val flow: Flow<T>,
    private val handler: Any,
    private val kind: Int,
) : Flow<T> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<T>) {
        when (kind) {
            0 -> {
                val h = handler as suspend (FlowCollector<T>, Throwable) -> Unit
                // A null result means collection finished without error.
                val err = Scheduler.collectCatching(flow, collector) ?: return
                h(collector, err)
            }
            else -> {
                val h = handler as suspend (FlowCollector<T>, Throwable, Long) -> Boolean
                var attempt = 0L
                var err: Throwable? = Scheduler.collectCatching(flow, collector)
                while (err != null) {
                    // attempt counts earlier retries, so the first failure passes 0 and the second
                    // 1; a false answer rethrows the latest error.
                    val retry = h(collector, err, attempt)
                    if (!retry) throw err
                    attempt++
                    err = Scheduler.collectCatching(flow, collector)
                }
            }
        }
    }
}
