package unnamed

/**
 * Coroutine body that runs [AwaitHelper.execute] once.
 */
class AwaitStateCoroutine(private val worker: AwaitHelper) {

    suspend fun run() {
        // Returns only when execute completes.
        worker.execute()
    }
}
