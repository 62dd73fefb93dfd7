/*
 * Continuation frame for FilePagingSource.process that keeps two saved ints across suspension.
 * invokeSuspend stores the resumed result, sets the label's sign bit to flag a resume and
 * re-enters process with a null argument.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation3 extends ContinuationImpl {
    public int savedInt;
    public int savedInt2;
    public Object result;
    public int label;
    public final FilePagingSource owner;

    public SuspendResultContinuation3(FilePagingSource filePager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = filePager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
