/*
 * Task that carries a Runnable plus the time and blocking flag kept by BaseDispatchTask; run
 * simply calls the Runnable.
 */
package unnamed;

public final class DispatchTask3 extends BaseDispatchTask {
    public final Runnable runnable;

    public DispatchTask3(Runnable runnable, long time, boolean blocking) {
        super(time, blocking);
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.runnable.run();
    }

    @Override
    public String toString() {
        // The text starts with Task[, then gives the runnable's simple class name, '@', its
        // identity hash, the time, and Blocking or Non-blocking according to the flag.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        sb.append(runnable.getClass().getSimpleName());
        sb.append('@');
        sb.append(IdentityUtil.identityHash(runnable));
        sb.append(", ");
        sb.append(this.time);
        sb.append(", ");
        return StringBuilders.appendAndBuild(sb, this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
