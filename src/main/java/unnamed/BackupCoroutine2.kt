/*
 * Runs one of three store jobs, chosen by variant. 0 runs initialization. 1 waits for the init
 * task and then collects coordinator updates into a StoreCollector. Any other value returns the
 * stored final state if there is one, or loads and reads it.
 */
package unnamed

class BackupCoroutine2(val owner: StoreCore, val variant: Int) {

    suspend fun invoke(): Any? {
        when (variant) {
            0 -> {
                owner.initialize()
                return Unit
            }
            1 -> {
                owner.initTask.deferred.await()
                Flows.buffered(owner.coordinator().updates, -1).collect(StoreCollector(5, owner))
                return Unit
            }
            else -> {
                val holder = owner.stateHolder
                if (holder.current() is FinalState) {
                    return holder.current()
                }
                // A failing load returns a ReadFailure holding the exception and is not rethrown,
                // so readState(false) runs only after a successful load.
                try {
                    owner.loadData()
                } catch (e: Throwable) {
                    return ReadFailure(-1, e)
                }
                return owner.readState(false)
            }
        }
    }
}
