/*
 * Holds the state of a suspended call to FolderDownloadHandler.handle, and resuming records the
 * result and calls back into that method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation6 extends ContinuationImpl {
    public Object result;
    public int label;
    public final FolderDownloadHandler handler;

    public SuspendContinuation6(FolderDownloadHandler folderDownloadHandler, ContinuationImpl completion) {
        super(completion);
        this.handler = folderDownloadHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which handle can test to tell this re-entry apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.handler.handle(this, null, null);
    }
}
