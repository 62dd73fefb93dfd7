package unnamed

/**
 * Callers can never get a normal return from this.
 */
suspend fun stubSuspendAction() {
    // Always fails before it can resume.
    throw NullPointerException()
}
