/*
 * When the owner's state is 3, sets the pending entry's target to its own current value; otherwise
 * it waits. Returns null when no entry is pending.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class DelayedRetryLambda(private val kind: Int, private val owner: TaskOwner) {
    suspend fun invoke(scope: CoroutineScope): Unit? {
        if (owner.state == 3) {
            val l = owner.pendingEntry as PendingEntry? ?: return null
            val a1 = l.target
            a1.update(a1.value)
        } else {
            // Waits three minutes
            rc7.b(180000L)
        }
        return Unit
    }
}
