package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

/**
 * A continuation used for resuming work in a continuation
 */
public final class ResumingContinuation extends ContinuationImpl {
    /**
     * Owner
     */
    public final ExportActionsLambda owner;
    /**
     * Result
     */
    public Object result;
    /**
     * Label state
     */
    public int label;
    /**
     * Lambda
     */
    public Function1 completion;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, so execute continues from the
        // saved label rather than starting over.
        this.label |= 1 << 31;
        return owner.execute(null, null, this);
    }

    /**
     * Create an instance of the continuation class
     *
     * @param owner      owning class
     * @param completion continuation to complete with
     */
    public ResumingContinuation(ExportActionsLambda owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }
}
