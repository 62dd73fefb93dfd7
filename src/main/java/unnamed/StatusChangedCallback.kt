package unnamed

/** Told on the main thread when the task list's rows of one status were removed (FetchTask 6). */
fun interface StatusChangedCallback {
    fun onStatusChanged()
}
