/*
 * Compare-and-set on a ResolvableFuture done under the future's monitor. Each method checks the
 * current field by reference, replaces it only on a match, and returns whether it did.
 */
package unnamed;

public final class SynchronizedAtomicHelper extends AtomicHelper {
    @Override
    public final boolean casWaiters(ResolvableFuture future, FutureListener expect, FutureListener update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
            return true;
        }
    }

    @Override
    public final boolean casValue(ResolvableFuture future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
            return true;
        }
    }

    @Override
    public final boolean casListeners(ResolvableFuture future, FutureWaiter expect, FutureWaiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
            return true;
        }
    }

    @Override
    public final void setNextWaiter(FutureWaiter waiter, FutureWaiter next) {
        // Plain writes without the lock, unlike the three compare-and-set methods.
        waiter.next = next;
    }

    @Override
    public final void setWaiterThread(FutureWaiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}
