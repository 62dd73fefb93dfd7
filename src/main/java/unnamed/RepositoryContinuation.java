/*
 * Suspension state for ReportResultContinuation.b: it keeps saved locals between suspensions, and
 * on resume it stores the result and calls b again with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public final ReportResultContinuation owner;
    public Object savedFirst, savedSecond, savedResult;
    public ft1 savedThird;
    /**
     * Holds the resume label and flags; v sets the sign bit before b is called again.
     */
    public int resultState;

    public RepositoryContinuation(ReportResultContinuation repository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = repository;
    }

    @Override
    public final Object v(Object obj) {
        this.savedResult = obj;
        // Sets the sign bit so the suspending call resumes from its saved state.
        this.resultState |= 0x80000000;
        return this.owner.b(null, this);
    }
}
