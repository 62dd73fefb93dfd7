/*
 * Tracks an array of awaitable states together with a count of those not yet completed. The count
 * is changed only through the atomic field updater and starts at the array length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    public static final AtomicIntegerFieldUpdater notCompletedCount$FU;
    public final AwaitableState[] states;
    private volatile int notCompletedCount$volatile;

    static {
        // Updates the number of states that have not completed yet.
        notCompletedCount$FU = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");
    }

    public CompletionCounter(AwaitableState[] states) {
        this.states = states;
        // A zero-length array starts the count at zero.
        this.notCompletedCount$volatile = states.length;
    }
}
