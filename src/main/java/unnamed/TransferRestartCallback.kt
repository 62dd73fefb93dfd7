package unnamed

/** Told on the main thread when the task list's failed rows were queued again (FetchTask 7). */
fun interface TransferRestartCallback {
    fun onRestarted()
}
