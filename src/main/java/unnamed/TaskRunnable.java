package unnamed;

/**
 * One Runnable type multiplexing many unrelated jobs; kind selects the branch in run(), and target
 * and payload are cast to whatever types that branch expects, so a mismatched kind and argument
 * pair fails with ClassCastException only when run() executes.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public Object payload;

    public TaskRunnable(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The boolean is ignored; this overload differs from the three-argument one only in taking
     * target before payload.
     */
    public TaskRunnable(int kind, Object target, Object payload, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        Object value;
        switch (kind) {
            default:
                throw new IllegalArgumentException("unknown TaskRunnable kind " + this.kind);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}
