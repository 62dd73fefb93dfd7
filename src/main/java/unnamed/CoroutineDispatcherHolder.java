/*
 * Abstract base for coroutine dispatchers: subclasses supply dispatch, while this class answers
 * context lookups for its own key and builds parallelism-limited views of itself. Lookups accept
 * either the TYPE_PASSTHROUGH key or a ContinuationKey tied to this element's key, and get and
 * minusKey stay in step: minusKey drops this element in the same cases where get returns a
 * non-null element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineDispatcherHolder extends AbstractCoroutineElement implements ReadableSegmentSource {
    public static final ContinuationKey Key = new ContinuationKey(ShareFolderRemote.TYPE_PASSTHROUGH, new LambdaDispatcher(6));

    public abstract void dispatch(CoroutineContext context, Runnable runnable);

    public CoroutineDispatcherHolder() {
        super(ShareFolderRemote.TYPE_PASSTHROUGH);
    }

    public void dispatchYield(CoroutineContext context, Runnable block) {
        Markers.yieldTo(this, context, block);
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        // Every dispatcher except CommonDefaults instances asks to be dispatched.
        return !(this instanceof CommonDefaults);
    }

    public CoroutineDispatcherHolder limitedParallelism(int parallelism) {
        ParallelismChecks.checkParallelism(parallelism);
        // Each call builds a new SerialExecutorQueue over this dispatcher, after checkParallelism
        // has seen the count.
        return new SerialExecutorQueue(this, parallelism);
    }

    @Override // unnamed.ReadableSegmentSource
    public final CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof ContinuationKey) {
            ContinuationKey continuationKey = (ContinuationKey) key;
            // A ContinuationKey matches if it is this element's key or wraps it, and the element
            // counts as present only when the key's factory maps this dispatcher to a non-null
            // element.
            if ((this.key == continuationKey || continuationKey.key == this.key) && ((CoroutineElement) continuationKey.factory.invoke(this)) != null) {
                return EmptyCoroutineContext.INSTANCE;
            }
            return this;
        } else if (ShareFolderRemote.TYPE_PASSTHROUGH != key) {
            return this;
        } else {
            return EmptyCoroutineContext.INSTANCE;
        }
    }

    @Override // unnamed.ReadableSegmentSource
    public final CoroutineElement get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (key instanceof ContinuationKey) {
            ContinuationKey continuationKey = (ContinuationKey) key;
            if (this.key != continuationKey && continuationKey.key != this.key) {
                return null;
            }
            return (CoroutineElement) continuationKey.factory.invoke(this);
        } else if (ShareFolderRemote.TYPE_PASSTHROUGH != key) {
            return null;
        } else {
            return this;
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this);
    }
}
