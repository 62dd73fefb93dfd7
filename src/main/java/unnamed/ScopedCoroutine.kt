/*
 * Two suspend entry points: one retries a RetryOwner, and the other reads a ClosableFile's data
 * file unless the scope is already closed.
 */
package unnamed

suspend fun ScopedCoroutine(owner: RetryOwner) {
    RetryOwner.retry(owner)
}

private val disposedMessage = "This scope has already been closed."

suspend fun ScopedCoroutine(scope: ClosableFile): Any? {
    if (scope.closed.get()) {
        throw IllegalStateException(disposedMessage)
    }
    return scope.file.readDataFile(ScopeBlock(2, scope, null))
}
