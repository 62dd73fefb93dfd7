package unnamed

class TaskResultCollector(
    private val taskRunner: DataProvider,
    private val taskList: ShareFolderListBinding
) {
    /**
     * Execute all tasks in the task list and collect their results.
     */
    suspend fun run(): TypedPayload {
        val progressBatch = ProgressBatch()
        val taskResult = ProgressSource()
        val state = RequestHolder()
        // The first fetch result seeds the shared value that the tasks may replace.
        taskResult.value = taskRunner.fetch(true).data
        val scope = TaskScope(progressBatch, state, taskResult, taskRunner)

        taskList.items?.forEach { task ->
            task(scope)
        }
        // Clears the list so the same tasks are not run again on a later call.
        taskList.items = null

        // The state is set while the batch is held, and finish runs even if setting it throws.
        progressBatch.acquire()
        try {
            state.value = true
        } finally {
            progressBatch.finish(null)
        }

        // Get the result value
        val result = taskResult.value
        // A null result gives a hash of 0.
        val valueHashCode = result?.hashCode() ?: 0

        // Return the result with the data
        return TypedPayload(valueHashCode, taskRunner.countSource().fetchCount(), result)
    }
}
