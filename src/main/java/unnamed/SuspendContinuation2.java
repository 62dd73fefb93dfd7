/*
 * Continuation for FileSearchRepository.search that holds the resumed result and a label between
 * resumptions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public final FileSearchRepository coroutine;
    public int label;
    public Object result;

    public SuspendContinuation2(FileSearchRepository fileSearchRepository, ContinuationImpl completion) {
        super(completion);
        this.coroutine = fileSearchRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters search with null arguments and this
        // continuation, which carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.coroutine.search(null, null, this);
    }
}
