/*
 * Holds the state of a suspended call to ShareFolderListBinding.resumeCall, and resuming records
 * the result and calls back into that method.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeCallContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ShareFolderListBinding binding;

    public ResumeCallContinuation(ShareFolderListBinding shareFolderListBinding, ContinuationImpl completion) {
        super(completion);
        this.binding = shareFolderListBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which resumeCall can test to tell this re-entry apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return this.binding.resumeCall(this);
    }
}
