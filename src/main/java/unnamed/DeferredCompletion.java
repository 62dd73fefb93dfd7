/*
 * Completes a deferred result at most once and notifies listeners only when it succeeds.
 */
package unnamed;

public final class DeferredCompletion extends DeferredBase {

    public final boolean tryComplete(Object obj) {
        // A null result is stored as NULL_RESULT so that a null state still means not completed. A
        // second call finds the state already set and returns false.
        if (!STATE.compareAndSet(this, null, obj == null ? NULL_RESULT : obj)) {
            return false;
        } else {
            DeferredBase.notifyListeners(this);
            return true;
        }
    }

    @Override
    public final boolean onException(Throwable exp) {
        throw null;
    }
}
