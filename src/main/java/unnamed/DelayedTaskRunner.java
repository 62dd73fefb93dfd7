/*
 * Runnable that acts on one AsyncTarget when run. Kind 0 calls AsyncTarget.drainPending on it, and
 * every other kind calls AsyncTarget.cancelPending.
 */
package unnamed;

public final class DelayedTaskRunner implements Runnable {
    public final AsyncTarget target;
    public final int kind;

    public DelayedTaskRunner(
            AsyncTarget target,
            int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AsyncTarget.drainPending(target);
                return;
            default:
                AsyncTarget.cancelPending(target);
        }
    }
}
