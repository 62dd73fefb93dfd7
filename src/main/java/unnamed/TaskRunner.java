package unnamed;

/**
 * Runnable whose behaviour is chosen by kind; target is cast to a different type in each case, so
 * kind and target must match. The app kinds wait in TaskRunnerPendingCases for their hosts (kind 1,
 * the launcher's old-version question, comes back with LauncherActivity); library roles are in
 * TaskRunnerLibraryCopies. A kind with no case here throws.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                throw new IllegalArgumentException("unknown TaskRunner kind " + this.kind);
        }
    }
}
