package unnamed;

public final class MemoizingResolver extends Continuation3 {
    public Object value;
    public int flags;
    public final Resolver resolver;

    public MemoizingResolver(Resolver resolver, Continuation3 completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Sets the top bit of flags to mark that a result has arrived before resolve runs again
        // with this continuation.
        this.flags |= Integer.MIN_VALUE;
        return this.resolver.resolve(this, null, null);
    }
}
