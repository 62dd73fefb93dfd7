/*
 * A Function0 whose invoke builds a new value on each call, chosen by the kind fixed at
 * construction.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialisers chosen by kind: 1 makes MainActivity's task tracker.
 */
public final class ListenerFactory implements Function0 {
    public final int kind;

    public ListenerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 1 gets a fresh TaskTracker each call; every other kind throws.
        if (this.kind == 1) {
            return new TaskTracker();
        }
        throw new IllegalArgumentException("ListenerFactory kind " + this.kind);
    }
}
