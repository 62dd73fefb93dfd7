/*
 * Builds a coroutine scope on the runtime's dispatcher, under a child of its parent job, and
 * starts a background block there when constructed; awaitDelay lets callers wait on a signal with
 * a timeout, and close cancels the scope.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArrayList

class PendingDelays(
    runtimeScope: RuntimeContext,
    decodeToken: String,
) : AutoCloseable {
    @JvmField
    val scope = Scopes.create(
        Contexts.combine(
            (runtimeScope.executors as ExecutorSet).dispatcher,
            ChildJob(runtimeScope.parentJob as JobHandle),
        ),
    )

    @JvmField
    val pending = CopyOnWriteArrayList<PendingSignal>()

    init {
        Launcher.launch(scope, null, null, SuspendBlock(runtimeScope, decodeToken, this, null, 18), 3)
    }

    override fun close() {
        Scopes.cancel(scope, null)
    }

    suspend fun awaitDelay(delayMillis: Long): Boolean {
        val delay = PendingSignal()
        pending += delay
        // True only if the block returns non-null within delayMillis; a timeout yields null, so
        // false.
        val completed = TimeoutSupport.withTimeoutOrNull(
            delayMillis,
            SignalBlock(delay, null, 0),
        ) != null
        pending -= delay
        return completed
    }
}
