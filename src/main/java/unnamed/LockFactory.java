package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.sync.MutexKt;

/**
 * Merged lazy initialisers (the value of a Lazies.lazy/create). Kind 7: the error dialog lock of
 * ErrorMessageResolver, a coroutine Mutex (held from one call to a later click, and not
 * reentrant, so a second error on the main thread is kept out); kind 10: the lock of
 * ErrorMessages2 (the ReentrantLock its code casts to). The other kinds (2, 11, 12, 18, 21,
 * 22) are built only by files still out of the build; each joins this switch with its caller.
 */
public final class LockFactory implements ValueProvider3 {
    public final int kind;

    public LockFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 7:
                return MutexKt.Mutex(false);
            case 10:
                return new ReentrantLock();
            default:
                throw new IllegalArgumentException("LockFactory has no kind " + kind);
        }
    }
}
