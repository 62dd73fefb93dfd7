/*
 * Continuation state for ShareFolderSearchRepository.stopSearch, holding two saved longs, the
 * resumed result and flag bits between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public long firstValue;
    public long secondValue;
    public Object result;
    public int stateFlags;
    public final ShareFolderSearchRepository owner;

    public CoroutineState(ShareFolderSearchRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object resumeWith(Object result) {
        // The result is stored and the top bit of stateFlags is set before this object is passed
        // back into stopSearch, so that call can read them.
        this.result = result;
        this.stateFlags |= 0x80000000;
        return this.owner.stopSearch(0l, this);
    }
}
