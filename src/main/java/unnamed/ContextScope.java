package unnamed;

/**
 * Plain scope wrapper that only exposes the given coroutine context.
 */
public final class ContextScope implements CoroutineContextHolder {
    public final CoroutineContextHolder2 context;

    public ContextScope(CoroutineContextHolder2 coroutineContextHolder2) {
        this.context = coroutineContextHolder2;
    }

    @Override
    public final CoroutineContextHolder2 getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        // Used for debugging output only.
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
