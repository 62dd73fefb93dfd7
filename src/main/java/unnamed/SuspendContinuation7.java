/*
 * Continuation that stores the resumed result and calls the handler's executeTask again with
 * itself. It sets the sign bit of label so executeTask can tell it is being resumed rather than
 * started fresh.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public int label;
    public final FolderDownloadHandler outer;
    public Object result;
    public FolderDownloadHandler savedHandler;

    public SuspendContinuation7(FolderDownloadHandler handler, Continuation continuation) {
        super(continuation);
        this.outer = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.outer.executeTask(null, this);
    }
}
