/*
 * Continuation state for ShareFolderRepository.createFolder. invokeSuspend stores the resumed
 * result, sets the sign bit of label, then calls createFolder again with this object, so that call
 * can tell a resumption from a fresh call.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLambdaState extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareFolderRepository this$0;

    public SuspendLambdaState(ShareFolderRepository shareFolderRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = shareFolderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createFolder(null, null, this);
    }
}
