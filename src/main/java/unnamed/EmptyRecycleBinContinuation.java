/*
 * Resumption state for a suspended emptyRecycleBin call on the repository. On resume it stores the
 * incoming result, sets the sign bit of label, and calls emptyRecycleBin again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmptyRecycleBinContinuation extends ContinuationImpl {
    public final FileTaskRepository repository;
    public int label;
    public Object result;

    public EmptyRecycleBinContinuation(FileTaskRepository fileTaskRepository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = fileTaskRepository;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.repository.emptyRecycleBin(this);
    }
}
