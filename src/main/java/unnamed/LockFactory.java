package unnamed;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Merged lazy initialisers (the value of a Lazies.lazy/create). Kind 7: the error dialog lock of
 * ErrorMessageResolver; kind 10: the same lock of ErrorMessages2. The other kinds (2, 11, 12,
 * 18, 21, 22) belong to their parts and are not written yet.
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
            case 10:
                return new ReentrantLock();
            default:
                throw new UnsupportedOperationException("LockFactory kind " + kind + " is not written yet");
        }
    }
}
