/*
 * Unwraps a completion state passed as the third of three arguments: a CompletedExceptionally
 * state has its cause thrown, and any other value is returned unchanged. INSTANCE is the shared,
 * preconfigured reference, and the first two arguments serve only as the job cast.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitResultFunction extends FunctionReference
        implements DragCallback {
    public static final AwaitResultFunction INSTANCE = new AwaitResultFunction(3, CoroutineJob.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        try {
            CoroutineJob coroutineJob = (CoroutineJob) obj;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CoroutineJob.stateUpdater;
            coroutineJob.getClass();
            // A failed state carries its throwable in cause, which is thrown as is rather than
            // wrapped.
            if (obj3 instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) obj3).cause;
            }
            return obj3;
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged, checked or not, so callers see the original
            // cause and not a wrapper.
            throw rethrowUnchecked(throwable);
        }
    }

    public AwaitResultFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    // Throws any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
