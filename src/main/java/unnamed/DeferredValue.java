/*
 * Stores the resumed result, sets the top bit of label, and calls cancelRecycleBinAction again
 * with this object as its continuation so that the method can pick up its saved state.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation state for FileTaskRepository.cancelRecycleBinAction. */
public final class DeferredValue extends ContinuationImpl {

    public final FileTaskRepository repository;
    public Object result;
    public int label;

    public DeferredValue(FileTaskRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.cancelRecycleBinAction(0, this);
    }
}
