package unnamed

/*
 * Runs a block through the task runner with one of the two flags.
 */
class RetryCoroutine(
    private val runner: TaskRunner,
    private val first: Boolean,
    private val second: Boolean,
    private val onResult: (Boolean) -> Unit
) {
    suspend operator fun invoke(): Any? {
        // The first flag only counts while the runner is not both available and enabled
        val useFirst = (!runner.isAvailable() || !runner.isEnabled()) && first
        return runner.runWith(second) {
            onResult(useFirst)
        }
    }

    suspend fun runDirect(): Any? {
        // Unlike invoke, this passes first to the runner and reports second unchanged.
        return runner.runWith(first) {
            onResult(second)
        }
    }
}
