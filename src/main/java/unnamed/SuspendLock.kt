package unnamed

class SuspendLock {
    private val mutex = AsyncLock()

    // Suspends until the lock is taken, then hands out a handle to it
    suspend fun withLock(): LockHandle {
        // The returned handle owns the held lock and is the only way to release it.
        mutex.acquire()
        return LockHandle(mutex)
    }
}
