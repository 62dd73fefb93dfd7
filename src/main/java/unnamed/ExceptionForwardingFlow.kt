/*
 * Collects the inner flow. If that throws, the handler is invoked with the exception and the
 * exception is rethrown. Otherwise the handler runs once with a ContextCollector and null.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class ExceptionForwardingFlow(
    private val inner: DataFlow,
    private val handler: DragCallback
) : DataFlow {

    override suspend fun collect(collector: CollectedValue) {
        try {
            inner.collect(collector)
        } catch (ex: Throwable) {
            HandlerInvoker.invokeSafely(DispatchTask2(ex), handler, ex)

            throw ex
        }
        // Wraps the collector with the current coroutine context; the finally block releases it
        // even if the handler throws.
        val safeCollector = ContextCollector(collector, coroutineContext)
        try {
            handler.invoke(safeCollector, null)
        } finally {
            safeCollector.release()
        }
    }
}
