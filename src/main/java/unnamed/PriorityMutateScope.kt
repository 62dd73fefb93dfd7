package unnamed

import androidx.compose.foundation.MutationInterruptedException
import java.util.concurrent.CancellationException

/** Runs [block] on [value] while holding [mutex], interrupting a running mutation of lower or equal priority. */
class PriorityMutateScope(
    private val priority: MutatePriority,
    private val mutex: PriorityMutex,
    private val block: suspend (Any?) -> Any?,
    private val value: Any?,
) : suspend (WorkScope) -> Any? {
    override suspend fun invoke(scope: WorkScope): Any? {
        val job = scope.coroutineContext.elementFor(SharedUtils.JOB_KEY)!! as WorkHandle
        val token = PriorityToken(priority, job)
        val holdingJob = mutex.holder

        // This loops until the compare-and-set wins, so a racing mutation is either replaced or
        // wins itself and forces a fresh priority check.
        while (true) {
            // Check if there is a currently executing job.
            val currentHolder = holdingJob.get() as PriorityToken?
            if (currentHolder != null && token.priority < currentHolder.priority) {
                // Current mutation has a higher priority, cancel.
                throw CancellationException("Current mutation had a higher priority")
            }
            if (holdingJob.compareAndSet(currentHolder, token)) {
                if (currentHolder != null) {
                    // The displaced holder is cancelled only after this token is installed, so the
                    // slot is never left empty between the two mutations.
                    currentHolder.job.cancel(MutationInterruptedException())
                }
                break
            }
        }

        val lock = mutex.lock
        // Taking the lock after claiming the slot lets this mutation wait for an interrupted one
        // to finish releasing it.
        lock.lock()
        try {
            return block(value)
        } finally {
            try {
                // Clear the slot unless another mutation has already taken it over.
                while (!holdingJob.compareAndSet(token, null) && holdingJob.get() === token) {
                }
            } finally {
                // The nested finally releases the lock even if clearing the slot throws.
                lock.unlock(null)
            }
        }
    }
}
