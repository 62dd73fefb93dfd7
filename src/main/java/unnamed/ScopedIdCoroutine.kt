/*
 * Takes the next id from the owner's shared counter into idHolder. If the scope is still open, it
 * runs readDataFile with a block bound to that scope. It can then post the id with the tag's hash,
 * which is 0 for a null tag.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ScopedIdCoroutine(
    private val scope: ScopeHandle,
    private val idHolder: IntRef,
    private val owner: RetryOwner,
    private val tag: Any?,
    private val notify: Boolean,
) {
    suspend fun run(): Unit {
        val pending = (owner.idStore().counter.second as AtomicInteger).incrementAndGet()
        idHolder.element = pending

        if (scope.closed.get()) {
            throw IllegalStateException("This scope has already been closed.")
        } else {
            readDataFile(scope.context, ScopedBlock(scope, tag))
            if (notify) {
                val hashCode = tag?.hashCode() ?: 0
                owner.sink.post(TypedPayload(hashCode, idHolder.element, tag))
            }
        }
    }
}
