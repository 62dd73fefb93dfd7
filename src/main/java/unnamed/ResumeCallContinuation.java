package unnamed;

public final class ResumeCallContinuation extends Continuation3 {
    public Object result;
    public int label;
    public final ShareFolderListBinding binding;

    public ResumeCallContinuation(ShareFolderListBinding shareFolderListBinding, Continuation3 continuation3) {
        super(continuation3);
        this.binding = shareFolderListBinding;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so resumeCall continues from the saved label.
        this.label |= Integer.MIN_VALUE;
        return this.binding.resumeCall(this);
    }
}
