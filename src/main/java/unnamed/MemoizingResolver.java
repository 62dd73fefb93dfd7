/*
 * Continuation that lets resolver.resolve resume after suspension: on resume it stores the result,
 * sets the sign bit of flags and calls resolve again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MemoizingResolver extends ContinuationImpl {
    public Object value;
    public int flags;
    public final Resolver resolver;

    public MemoizingResolver(Resolver resolver, ContinuationImpl completion) {
        super(completion);
        this.resolver = resolver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.resolver.resolve(this, null, null);
    }
}
