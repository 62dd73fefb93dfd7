/*
 * Holds resume state for the suspending restoreRecycleBinFile on FileTaskRepository. On resume it
 * stores the result, sets the resumed bit in label, and calls that method again with this object
 * as its continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeContinuation3 extends ContinuationImpl {
    public int label;
    public Object result;
    public final FileTaskRepository owner;

    public SuspendResumeContinuation3(FileTaskRepository taskRepository, ContinuationImpl continuation) {
        super(continuation);
        owner = taskRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // the sign bit marks this continuation as resumed
        label |= Integer.MIN_VALUE;

        return owner.restoreRecycleBinFile(null, null, this);
    }
}
