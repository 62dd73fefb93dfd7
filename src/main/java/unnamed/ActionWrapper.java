package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs one of many unrelated actions chosen by kind, applied to target; each kind casts target to
 * its own type, so a kind paired with the wrong target type fails with a ClassCastException.
 */
public final class ActionWrapper implements ValueProvider3 {
    public final int kind;
    public final Object target;

    public ActionWrapper(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // unnamed.ValueProvider3
    public final Object invoke() {
        // Every branch either returns a value or throws, so no case falls through into the next.
        switch (this.kind) {
            case 1:
                ((Runnable) this.target).run();
                return UnitValue.INSTANCE;
            case 2:
                try {
                    // Callable.call declares Exception, so checked exceptions are rethrown
                    // unwrapped rather than wrapped in a RuntimeException.
                    return ((Callable) this.target).call();
                } catch (Exception e) {
                    // checked exceptions are passed on unchanged
                    throw sneakyThrow(e);
                }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
