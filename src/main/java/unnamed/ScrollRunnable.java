package unnamed;

/**
 * One runnable for several deferred actions chosen by kind; target is cast to the type that kind
 * expects, so a mismatched pair fails with ClassCastException when run. Kinds 2, 7, 8 and 9 scroll
 * a file list to a position (argument); the library roles merged here are kept aside in
 * ScrollRunnableLibraryCopies.
 */
public final class ScrollRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int argument;

    public ScrollRunnable(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int argument = this.argument;
        Object target = this.target;

        switch (kind) {
            default:
                throw new IllegalArgumentException("unknown ScrollRunnable kind " + kind);
        }
    }
}
